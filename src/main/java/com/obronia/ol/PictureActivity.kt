/*
 * Shows one or more pictures passed as a PictureRops under the "picture_info" extra, and closes at
 * once if that extra is missing. initView picks the source list. It then either loads a single
 * picture into binding.picture or fills the ViewPager with ImageAdapter pages. zoomLevel is copied
 * from the PictureRops before the adapter exists and selects how each picture loads.
 */
package com.obronia.ol

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.obronia.ba.databinding.PagePictureBinding
import com.obronia.ba.layout.PictureView
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.md.PictureRops
import com.obronia.ba.ss.GlideEngine
import com.obronia.ba.util.ViewUtils
import com.obronia.ol.md.BindingActivity

@ActivityNoTitle
class PictureActivity : BindingActivity<PagePictureBinding,BaseViewModel>(){

    private var zoomLevel = 1

    inner class ImageAdapter(private val picture :PictureRops) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getCount(): Int {
            // Counts ids when images is empty, otherwise images. initView builds the pager only
            // when neither list has exactly one entry, so this matches the list that
            // instantiateItem reads.
            return if(picture.images.isEmpty()) picture.ids.size else picture.images.size;
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pageView = ViewUtils.instance.flater(com.obronia.ba.R.layout.item_page_picture,container)
            val imageView = pageView.findViewById<PictureView>(com.obronia.ba.R.id.pictureView)!!
            // In pages only level 1 passes true; every other level, including 2, passes false,
            // because GlideEngine is used only for a single picture.
            if(zoomLevel == 1) {
                if (picture.images.size > 1 ) {
                    imageView.loadMatrixFixed(picture.images[position], true)
                } else {
                    imageView.loadMatrixFixed(picture.ids[position], true)
                }
            }else{
                if (picture.images.size > 1 ) {
                    imageView.loadMatrixFixed(picture.images[position], false)
                } else {
                    imageView.loadMatrixFixed(picture.ids[position], false)
                }
            }
            container.addView(imageView)
            return pageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View?)
        }
    }

    override fun initView(bundle: Intent) {
        if(intent?.getSerializableExtra("picture_info") is PictureRops){
            val picture = intent?.getSerializableExtra("picture_info") as PictureRops
            zoomLevel = picture.zoomLevel
            // images is checked before ids, so with one image and several ids the single image
            // wins. With both lists empty no branch runs and the screen stays blank.
            if (picture.images.size == 1) { //只有一张图
                if(zoomLevel == 1) {
                    binding.picture.loadMatrixFixed(picture.images[0], true)
                }else if(zoomLevel == 2){
                    GlideEngine.load(binding.picture,picture.images[0])
                }else{
                    binding.picture.loadMatrixFixed(picture.images[0], false)
                }
            } else if(picture.ids.size == 1) {
                if(zoomLevel == 1) {
                    binding.picture.loadMatrixFixed(picture.ids[0], true)
                }else if(zoomLevel == 2){
                    GlideEngine.load(binding.picture,picture.ids[0])
                }else{
                    binding.picture.loadMatrixFixed(picture.ids[0], false)
                }
            }else if (picture.images.size > 1 || picture.ids.size > 1) { //显示多图预览
                binding.viewPager.visibility = View.VISIBLE
                binding.picture.visibility = View.GONE
                binding.viewPager.adapter = ImageAdapter(picture)
                // Starts on the first page without a scroll animation.
                binding.viewPager.setCurrentItem(0, false)
            }
        }else{
            // Also reached when the extra holds another type.
            finish()
        }
    }
}
