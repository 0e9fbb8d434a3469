package com.obronia.ba.net.except

import com.obronia.ba.md.BaseError
import java.io.IOException

/**
 * @description: 接口异常
 */
class ApiException(var error: BaseError) : IOException()
