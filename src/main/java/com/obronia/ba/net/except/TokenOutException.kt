package com.obronia.ba.net.except

import java.io.IOException

/**
 * @description token已过期
 */
class TokenOutException : IOException()
