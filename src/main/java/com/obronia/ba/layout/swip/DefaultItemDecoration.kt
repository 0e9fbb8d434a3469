/*
 * Item decoration that reserves a gap after each item in getItemOffsets and fills that same gap
 * with a solid anti-aliased rectangle in onDraw. The layout manager decides the side: below the
 * item for vertical lists, to its right for horizontal lists, and both for grids. The adapter's
 * last item gets neither, and neither does a view without an adapter position.
 */
package com.obronia.ba.layout.swip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 分割线：纵向列表项下方高 height，横向列表项右侧宽 width，网格两者都有；最后一项不画
 */
class DefaultItemDecoration(color: Int, private val width: Int, private val height: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    /**
     * A layout manager that is not a LinearLayoutManager, or a missing one, counts as vertical.
     */
    private fun isVertical(parent: RecyclerView): Boolean {
        val manager = parent.layoutManager
        return manager !is LinearLayoutManager || manager.orientation == RecyclerView.VERTICAL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position == count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        when {
            // The grid case is tested first because GridLayoutManager is itself a
            // LinearLayoutManager and would otherwise fall into the orientation check.
            parent.layoutManager is GridLayoutManager -> outRect.set(0, 0, width, height)
            isVertical(parent) -> outRect.set(0, 0, 0, height)
            else -> outRect.set(0, 0, width, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val grid = parent.layoutManager is GridLayoutManager
        val vertical = isVertical(parent)
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position == count - 1) continue
            if (grid || vertical) {
                // Drawn in the offset area just below the child, from its left edge to its right
                // edge, matching the height reserved in getItemOffsets.
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + height).toFloat(), paint
                )
            }
            if (grid || !vertical) {
                // Does the same for the strip to the right of the child, spanning the child's full
                // height.
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + width).toFloat(), child.bottom.toFloat(), paint
                )
            }
        }
    }
}
