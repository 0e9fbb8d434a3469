/*
 * A frame layout that inflates item_nav_round_message into itself on construction, so the badge's
 * child views exist as soon as the view is created, whether from code or from XML.
 */
package com.obronia.ba.layout.inner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obronia.ba.R

/**
 * 导航项的消息角标：圆点（oval）与数字（msg），见 item_nav_round_message
 */
class RoundMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_nav_round_message, this, true)
    }
}
