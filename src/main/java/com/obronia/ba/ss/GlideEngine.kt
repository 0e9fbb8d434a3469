/*
 * Wraps Glide behind one lazily created instance, with helpers on the companion that forward to
 * private methods building a request for an ImageView from a URL or a resource id. Plain, circle,
 * corner and round loads hand the view straight to Glide. The ratio loads fetch a Bitmap into a
 * custom target, compute width over height and let a RatioBitmapCallback size the view or move a
 * matrix. The blur helpers either process a loaded Bitmap with BitmapUtils, or set a frame view's
 * background, wait for its next layout, snapshot it and let BitmapUtils blur the snapshot onto a
 * cover view. The instance holds no fields, so calls share no state beyond it.
 */
package com.obronia.ba.ss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obronia.ba.R
import com.obronia.ba.ee.RatioBitmapCallback
import com.obronia.ba.util.BitmapUtils
import com.obronia.ba.util.ScreenUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so the only instance is the companion's lazy instance.
 */
class GlideEngine private constructor() {

    private fun loadImage(view: ImageView, url: String?) {
        // Glide.with takes the view's context; the url goes to Glide unchanged, null included.
        Glide.with(view.context).load(url).into(view)
    }

    private fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view.context).load(url).placeholder(placeholder).into(view)
    }

    private fun loadImage(view: ImageView, url: String?, placeholder: Int, size: Int) {
        // override with one argument asks for a square target, so size 200 requests 200x200
        // pixels.
        Glide.with(view.context).load(url).placeholder(placeholder).override(size).into(view)
    }

    /**
     * Zero means "not set" for size and error, and four branches pick which of override and error
     * to add. Example: size 0 with error set gives placeholder plus error only. run makes the
     * context the receiver for Glide.with(this), and the trailing Unit makes the expression body
     * return Unit instead of a Glide target.
     */
    private fun loadImage(view: ImageView, url: String?, error: Int, size: Int, placeholder: Int) = view.context.run {
        if (size != 0) {
            if (error != 0) {
                Glide.with(this).load(url).placeholder(placeholder)
                    .override(size).error(error).into(view)
            } else {
                Glide.with(this).load(url).placeholder(placeholder)
                    .override(size).into(view)
            }
        } else {
            if (error != 0) {
                Glide.with(this).load(url).placeholder(placeholder)
                    .error(error).into(view)
            } else {
                Glide.with(this).load(url).placeholder(placeholder).into(view)
            }
        }
        Unit
    }

    private fun loadImage(view: ImageView, resId: Int) {
        Glide.with(view.context).load(resId).into(view)
    }

    private fun loadImage(view: ImageView, resId: Int, size: Int) {
        // The calls below are not chained: each changes op itself, because a freshly built
        // RequestOptions is not locked. The result keeps the memory cache, stores every disk cache
        // kind, runs at high priority and requests a size-by-size bitmap.
        val op = RequestOptions()
        op.skipMemoryCache(false)
        op.diskCacheStrategy(DiskCacheStrategy.ALL)
        op.priority(Priority.HIGH)
        op.override(size)
        Glide.with(view.context).load(resId).apply(op).into(view)
    }

    private fun loadImage(view: ImageView, resId: Int, size: Int, placeholder: Int) {
        val op = RequestOptions()
        op.skipMemoryCache(false)
        op.diskCacheStrategy(DiskCacheStrategy.ALL)
        op.priority(Priority.HIGH)
        // Same options as the overload above, plus a placeholder.
        op.placeholder(placeholder)
        op.override(size)
        Glide.with(view.context).load(resId).apply(op).into(view)
    }

    private fun loadCircleImage(view: ImageView, url: String?) {
        // bitmapTransform(CircleCrop()) crops the image to a circle before it is shown.
        Glide.with(view.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
    }

    private fun loadCircleImage(view: ImageView, url: String?, placeholder: Int) {
        Glide.with(view.context).load(url).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).into(view)
    }

    private fun loadCircleImage(view: ImageView, resId: Int) {
        Glide.with(view.context).load(resId).apply(RequestOptions.bitmapTransform(CircleCrop())).into(view)
    }

    private fun loadCircleImage(view: ImageView, resId: Int, placeholder: Int) {
        Glide.with(view.context).load(resId).apply(RequestOptions.bitmapTransform(CircleCrop())).placeholder(placeholder).into(view)
    }

    private fun loadCornerImage(view: ImageView, url: String?, corner: Int) {
        // RoundedCorners takes the corner radius in pixels.
        Glide.with(view.context).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(corner))).into(view)
    }

    private fun loadCornerImage(view: ImageView, resId: Int, corner: Int) {
        Glide.with(view.context).load(resId).apply(RequestOptions.bitmapTransform(RoundedCorners(corner))).into(view)
    }

    /**
     * Uses a fixed size of 300, so the request is 300x300.
     */
    private fun loadRoundImage(view: ImageView, imgUrl: String?, radius: Int) = loadRoundImage(view, imgUrl, radius, 300)

    private fun loadRoundImage(view: ImageView, imgUrl: String?, radius: Int, size: Int) {
        // override(size, size) forces a square, and bgerror is shown both while loading and on
        // failure.
        val option = RequestOptions.bitmapTransform(RoundedCorners(radius)).override(size, size)
        Glide.with(view.context)
            .load(imgUrl)
            .apply(option)
            .placeholder(R.drawable.bgerror)
            .error(R.drawable.bgerror)
            .into(view)
    }

    //以Bitmap方式加载图片
    private fun loadFrameImage(view: ImageView, url: String) {
        // setResource is overridden to put the bitmap on the view directly with setImageBitmap.
        Glide.with(view.context).asBitmap().load(url).into(object : BitmapImageViewTarget(view) {
            override fun setResource(resource: Bitmap?) {
                view.setImageBitmap(resource)
            }
        })
    }

    private fun blur(iv: ImageView, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) {
        val context: Context = iv.context
        Glide.with(context).asBitmap().load(imgUrl)
            .into(object : BitmapImageViewTarget(iv) {
                override fun setResource(resource: Bitmap?) {
                    if (resource != null) {
                        // The copy is made in ARGB_8888 and keeps the source's mutability, so
                        // BitmapUtils works on its own bitmap, not the one Glide holds. A null
                        // resource leaves the view as it was.
                        val afterSoft: Bitmap = resource.copy(Bitmap.Config.ARGB_8888, resource.isMutable)
                        // The corner treatment needs both corner and borderWidth to be non-zero.
                        // Otherwise the image is blurred instead; the two are never combined here.
                        if (corner != 0 && borderWidth != 0) {
                            iv.setImageBitmap(BitmapUtils.fillet(afterSoft, borderWidth, corner))
                        } else {
                            iv.setImageBitmap(BitmapUtils.blur(afterSoft, blurValue))
                        }
                    }
                }
            })
    }

    private fun blur(frameView: View, coverView: View, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) {
        // getBitmap runs on an io thread, with rounding first when corner and borderWidth are both
        // non-zero. The result comes back on the main thread. onError is empty, so a failed decode
        // leaves both views untouched.
        Observable.just(imgUrl).map { imgUrl ->
            if (corner != 0 && borderWidth != 0) {
                BitmapUtils.fillet(BitmapUtils.getBitmap(imgUrl)!!, borderWidth, corner)
            } else {
                BitmapUtils.getBitmap(imgUrl)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Bitmap> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Bitmap) {
                // This runs on the main thread because of observeOn. The background must be set
                // before blurDouble, which snapshots the frame on its next layout.
                frameView.background = BitmapDrawable(frameView.context.resources, t)
                blurDouble(frameView, coverView, blurValue, corner, borderWidth)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    private fun blurRx(iv: ImageView, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) {
        // Decodes off the main thread like the frame overload. Unlike blur for an ImageView, when
        // corner and borderWidth are both non-zero the image is rounded and then also blurred.
        Observable.just(imgUrl).map { imgUrl ->
            if (corner != 0 && borderWidth != 0) {
                BitmapUtils.fillet(BitmapUtils.getBitmap(imgUrl), borderWidth, corner)
            } else {
                BitmapUtils.getBitmap(imgUrl)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Bitmap> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: Bitmap) {
                // The blur itself runs here on the main thread, after the io-thread decode.
                iv.setImageBitmap(BitmapUtils.blur(t, blurValue))
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    private fun blur(frameView: View, coverView: View, resId: Int, blurValue: Int, corner: Int, borderWidth: Int) {
        // Runs on the calling thread. The resource bitmap is rounded when both values are
        // non-zero; otherwise the resource is set as the background directly.
        if (corner != 0 && borderWidth != 0) {
            frameView.background = BitmapDrawable(
                coverView.context.resources,
                BitmapUtils.fillet(BitmapUtils.getBitmap(resId), borderWidth, corner)
            )
        } else {
            frameView.setBackgroundResource(resId)
        }
        // Registered after the background is set, because the layout listener draws that
        // background into the snapshot.
        blurDouble(frameView, coverView, blurValue, corner, borderWidth)
    }

    /**
     * Zero corner and border select the plain-background branch of the six-argument overload.
     */
    private fun blur(frameView: View, coverView: View, resId: Int, blurValue: Int) = blur(frameView, coverView, resId, blurValue, 0, 0)

    private fun blur(frameView: View, coverView: View, imgUrl: String, blurValue: Int) = blur(frameView, coverView, imgUrl, blurValue, 0, 0)

    private fun blurDouble(frameView: View, coverView: View, blurValue: Int, corner: Int, borderWidth: Int) {
        val vto: ViewTreeObserver = frameView.viewTreeObserver
        // This one-shot global layout listener waits until the frame has been laid out, so the
        // snapshot uses its measured width and height.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not snapshot and
                // blur again.
                frameView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Above API 28 the background and then the view are drawn into a new ARGB_8888
                // bitmap the size of frameView. Older versions read the view's drawing cache
                // instead.
                val obmp: Bitmap = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    val bitmap = Bitmap.createBitmap(frameView.width, frameView.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    frameView.background.draw(canvas)
                    frameView.draw(canvas)
                    bitmap
                } else {
                    frameView.buildDrawingCache()
                    frameView.drawingCache
                }
                // fillet is applied to the snapshot even when corner and borderWidth are zero, as
                // the four-argument overloads pass. BitmapUtils then blurs the result for
                // coverView.
                BitmapUtils.blur(coverView.context, BitmapUtils.fillet(obmp, borderWidth, corner), coverView, blurValue)
            }
        })
    }

    private fun loadFixWidth(view: ImageView, url: String, height: Int) {
        // Height is fixed and width follows the ratio. Example: height 600 and an 800x400 bitmap
        // (ratio 2) give lp.width 1200. The layout params object is changed in place.
        getRatioBitmap(view, url, object : RatioBitmapCallback {
            override fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float) {
                val lp: ViewGroup.LayoutParams = view.layoutParams
                lp.width = (height * ratio).toInt()
                lp.height = height
                view.setImageBitmap(bitmap)
            }
        })
    }

    private fun loadMatrixFixed(view: ImageView, url: String, matrix: Matrix, fullOutSize: Boolean) {
        // The two loadMatrixFixed overloads differ only in the image source. Both hand the
        // caller's matrix on to matrixPicture.
        getRatioBitmap(view, url, object : RatioBitmapCallback {
            override fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float) {
                matrixPicture(view, bitmap, ratio, bWidth, bHeight, matrix, fullOutSize)
            }
        })
    }

    private fun loadMatrixFixed(view: ImageView, resId: Int, matrix: Matrix, fullOutSize: Boolean) {
        getRatioBitmap(view, resId, object : RatioBitmapCallback {
            override fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float) {
                matrixPicture(view, bitmap, ratio, bWidth, bHeight, matrix, fullOutSize)
            }
        })
    }

    private fun matrixPicture(view: ImageView, bitmap: Bitmap?, ratio: Float, bWidth: Int, bHeight: Int, matrix: Matrix, fullOutSize: Boolean) {
        // The view is first set to the device's full size from ScreenUtils, whatever the branch
        // below.
        val lp = view.layoutParams
        val height = ScreenUtils.deviceHeight
        val width = ScreenUtils.deviceWidth
        lp.width = width
        lp.height = height
        // In full-out mode a bitmap larger than the screen on both sides keeps its own size.
        // Otherwise it is scaled to cover the screen: to its width when height*ratio is narrower
        // than the screen, else to its height.
        if (fullOutSize) {
            // Example on a 1080x1920 screen: a 500x1000 bitmap (ratio 0.5) gives 1920*0.5 = 960 <
            // 1080, so it becomes 1080x2160. An 800x600 bitmap (ratio 1.333) gives 2560, so it
            // becomes 2560x1920.
            if (bHeight > height && bWidth > width) {
                view.setImageBitmap(BitmapUtils.zoomBitmap(bitmap, bWidth, bHeight))
            } else if (height * ratio < width) {
                view.setImageBitmap(BitmapUtils.zoomBitmap(bitmap, width, (width / ratio).toInt()))
            } else {
                view.setImageBitmap(BitmapUtils.zoomBitmap(bitmap, (height * ratio).toInt(), height))
            }
        } else {
            // Here the width is fixed to the screen and the height follows the ratio. The matrix
            // is shifted by half the height difference, centring the image vertically: down for a
            // short image, up for one taller than the screen. Example: width 1080, ratio 2 gives
            // zoomHeight 540; on a 1920 screen the shift is 690.
            val zoomHeight = width / ratio
            view.setImageBitmap(BitmapUtils.zoomBitmap(bitmap, width, zoomHeight.toInt()))
            // postTranslate changes the caller's Matrix, so passing the same matrix again adds the
            // shift a second time. setImageMatrix has an effect only when the view's scale type is
            // MATRIX.
            matrix.postTranslate(-0f, (height - zoomHeight) / 2)
            view.imageMatrix = matrix
        }
    }


    /**
     * The fixed height defaults to the device height.
     */
    private fun loadFixWidth(view: ImageView, url: String) = loadFixWidth(view, url, ScreenUtils.deviceHeight)

    private fun loadFixHeight(view: ImageView, url: String, width: Int) {
        // Width is fixed and height follows the ratio. Example: width 1080 and an 800x400 bitmap
        // give lp.height 540.
        getRatioBitmap(view, url, object : RatioBitmapCallback {
            override fun ratio(bitmap: Bitmap?, bWidth: Int, bHeight: Int, ratio: Float) {
                val lp: ViewGroup.LayoutParams = view.layoutParams
                lp.width = width
                lp.height = (width / ratio).toInt()
                view.setImageBitmap(bitmap)
            }
        })
    }

    /**
     * The fixed width defaults to the device width.
     */
    private fun loadFixHeight(view: ImageView, url: String) = loadFixHeight(view, url, ScreenUtils.deviceWidth)

    private fun getRatioBitmap(view: ImageView, url: String, callback: RatioBitmapCallback) {
        // The default CustomTarget asks for the original size, so bWidth and bHeight are the
        // loaded bitmap's own dimensions. The callback receives Glide's bitmap itself, not a copy.
        Glide.with(view.context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            // The view may still show the bitmap (or a copy of it at its own size): it lets go of
            // it on clear, before Glide reuses it.
            override fun onLoadCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The ratio is width over height as a Float; for example, 1080x1920 gives 0.5625.
                val ratio: Float = resource.width.toFloat() / resource.height.toFloat()
                callback.ratio(resource, resource.width, resource.height, ratio)
            }
        })
    }

    private fun getRatioBitmap(view: ImageView, resId: Int, callback: RatioBitmapCallback) {
        // Same flow as the url version, loading a resource id instead. On clear, the view again
        // drops the bitmap in favour of the placeholder.
        Glide.with(view.context).asBitmap().load(resId).into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val ratio: Float = resource.width.toFloat() / resource.height.toFloat()
                callback.ratio(resource, resource.width, resource.height, ratio)
            }
        })
    }

    companion object {

        /**
         * The instance is created on first access under a lock, so threads racing on first use get
         * the same instance.
         */
        val instance: GlideEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideEngine() }

        fun load(iv: ImageView, resId: Int) = instance.loadImage(iv, resId)

        fun load(iv: ImageView, url: String?) = instance.loadImage(iv, url)

        fun load(iv: ImageView, url: String?, placeholder: Int) = instance.loadImage(iv, url, placeholder)

        fun load(iv: ImageView, resId: Int, size: Int) = instance.loadImage(iv, resId, size)

        fun load(iv: ImageView, url: String?, placeholder: Int, size: Int) = instance.loadImage(iv, url, placeholder, size)

        /**
         * size comes before placeholder here, and error moves to the third argument when
         * forwarded. error defaults to 0, which means no error drawable.
         */
        fun load(iv: ImageView, url: String?, size: Int, placeholder: Int, error: Int? = 0) = instance.loadImage(iv, url, error!!, size, placeholder)

        fun load(iv: ImageView, resId: Int, size: Int, placeholder: Int) = instance.loadImage(iv, resId, size, placeholder)

        fun loadRound(iv: ImageView, url: String?, radius: Int) = instance.loadRoundImage(iv, url, radius)

        fun loadRound(iv: ImageView, url: String?, radius: Int, size: Int) = instance.loadRoundImage(iv, url, radius, size)

        fun loadFrame(iv: ImageView, imgUrl: String) = instance.loadFrameImage(iv, imgUrl)

        fun loadCircle(iv: ImageView, url: String?) = instance.loadCircleImage(iv, url)

        fun loadCircle(iv: ImageView, resId: Int) = instance.loadCircleImage(iv, resId)

        fun loadCircle(iv: ImageView, url: String?, placeholder: Int) = instance.loadCircleImage(iv, url, placeholder)

        fun loadCircle(iv: ImageView, resId: Int, placeholder: Int) = instance.loadCircleImage(iv, resId, placeholder)

        fun loadCorner(iv: ImageView, url: String?, corner: Int) = instance.loadCornerImage(iv, url, corner)

        fun loadCorner(iv: ImageView, resId: Int, corner: Int) = instance.loadCornerImage(iv, resId, corner)

        /**
         * blur2Rx decodes with BitmapUtils on an io thread, while blur for an ImageView loads
         * through Glide.
         */
        fun blur2Rx(iv: ImageView, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) = instance.blurRx(iv, imgUrl, blurValue, corner, borderWidth)

        fun blur(iv: ImageView, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) = instance.blur(iv, imgUrl, blurValue, corner, borderWidth)

        fun blur(frameView: View, coverView: View, resId: Int, blurValue: Int) = instance.blur(frameView, coverView, resId, blurValue)

        fun blur(frameView: View, coverView: View, resId: Int, blurValue: Int, corner: Int, borderWidth: Int) = instance.blur(frameView, coverView, resId, blurValue, corner, borderWidth)

        fun blur(frameView: View, coverView: View, imgUrl: String, blurValue: Int) = instance.blur(frameView, coverView, imgUrl, blurValue)

        fun blur(frameView: View, coverView: View, imgUrl: String, blurValue: Int, corner: Int, borderWidth: Int) = instance.blur(frameView, coverView, imgUrl, blurValue, corner, borderWidth)

        private fun blurDouble(frameView: View, coverView: View, blurValue: Int, corner: Int, borderWidth: Int) = instance.blurDouble(frameView, coverView, blurValue, corner, borderWidth)

        /**
         *@description : 获取网页图片的比例
         */
        fun getRatioBitmap(iv: ImageView, url: String, ratioCallback: RatioBitmapCallback) = instance.getRatioBitmap(iv, url, ratioCallback)

        /**
         * The resource version of the ratio lookup. The callback runs only once Glide has the
         * bitmap ready.
         */
        fun getRatioBitmap(iv: ImageView, resId: Int, ratioCallback: RatioBitmapCallback) = instance.getRatioBitmap(iv, resId, ratioCallback)

        /**
         *@description : 根据高度自适应宽度
         */
        fun loadFixWidth(iv: ImageView, url: String, height: Int) = instance.loadFixWidth(iv, url, height)

        fun loadFixWidth(iv: ImageView, url: String) = instance.loadFixWidth(iv, url)

        /**
         *@description : 根据宽度自适应高度
         */
        fun loadFixHeight(iv: ImageView, url: String, width: Int) = instance.loadFixHeight(iv, url, width)

        fun loadFixHeight(iv: ImageView, url: String) = instance.loadFixHeight(iv, url)

        /**
         *@description : 修剪图片
         */
        fun loadMatrixFixed(iv: ImageView, url: String, matrix: Matrix, fullOutSize: Boolean) = instance.loadMatrixFixed(iv, url, matrix, fullOutSize)

        /**
         * The resource id variant of the matrix fit. Like the url version, it shifts the matrix
         * passed in.
         */
        fun loadMatrixFixed(iv: ImageView, resId: Int, matrix: Matrix, fullOutSize: Boolean) = instance.loadMatrixFixed(iv, resId, matrix, fullOutSize)

    }
}
