/*
 * Adds chainable page, page size and park-code parameters under fixed map keys.
 */
package com.obronia.ol.of

open class BuildOf<T: BuildOf<T>>: BaseBuild<T>() {

    open fun page(value: Int): T { return this.build("page", value) }

    open fun pageSize(value: Int): T { return this.build("page_items", value) }

    fun park(parkCode: String): T { return this.build("park_code", parkCode) }
}
