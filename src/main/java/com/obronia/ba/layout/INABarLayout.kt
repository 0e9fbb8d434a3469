/*
 * A title bar that inflates its own layout into itself and drives a back button, a centre title
 * with a secondary title, two right-hand buttons and top, centre and bottom progress indicators.
 * Construction reads the styleable attributes into fields, inflates the layout, looks up the child
 * views, and then parseStyle pushes those fields into the views and recycles the TypedArray.
 * Public setters update both the remembered field and the view, and later choices (title and right
 * colours when a click listener is added, where a right icon goes) read those remembered fields.
 * The secondary spinner swaps frameCenterMain for frameCenterSpec, starts an animation and runs an
 * RxJava one-second ticker that adds dots to the trimmed secondary title until the spinner is
 * hidden or the bar leaves its window.
 */
package com.obronia.ba.layout

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.obronia.ba.R
import com.obronia.ba.help.DayNightHelper
import com.obronia.ba.md.DayNightMode
import com.obronia.ba.of.boldText
import com.obronia.ba.of.setTextSize
import com.obronia.ba.ss.GlideEngine
import com.obronia.ba.ss.MagicText
import com.obronia.ba.util.DoubleUtils
import com.obronia.ba.util.StatusBarUtils
import com.obronia.ba.util.ViewUtils

import java.util.concurrent.TimeUnit

import androidx.core.content.ContextCompat

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The background, background-colour and click overrides act on frameLayout1 from the inflated
 * layout, so the bar's visible surface is that child rather than this RelativeLayout itself.
 */
class INABarLayout : RelativeLayout {

    // 标题文本
    private var tvTitle: TextView? = null
    /**
     * The secondary title sits in frameCenterSpec next to centerPbSpec; while loading it carries
     * the animated dots.
     */
    private var tvTitleSpec: TextView? = null
    
    // 返回、顶部、中间、底部的等 容器
    private var frameLayout1: RelativeLayout? = null
    private var frameCenter: LinearLayout? = null
    /**
     * frameCenterMain and frameCenterSpec take turns: setCenterPbVisibility shows Main and hides
     * Spec, and showCenterPbSpec with VISIBLE does the opposite.
     */
    private var frameCenterMain: LinearLayout? = null
    private var frameCenterSpec: LinearLayout? = null
    /**
     * frameRightA holds rightTxA and is driven by the Spec fields, while frameRightB holds
     * rightTxB and is driven by anRightTx and rightDrawable.
     */
    private var frameRightA: LinearLayout? = null
    private var frameRightB: LinearLayout? = null
    private var frameBack: LinearLayout? = null


    // 顶部 中部 
    private var topPb: ProgressBar? = null
    private var centerPb: ProgressBar? = null
    private var centerPbSpec: ImageView? = null
    // 底部
    private var bottomPb: ProgressBar? = null
    // 右边 标题
    private var rightTxA: TextView? = null
    private var rightTxB: TextView? = null
    // 返回文字  返回图标
    private var mBackTx: TextView? = null
    private var mBackIv: ImageView? = null
    private var title: String? = null
    private var titleSpec: String? = null
    private var anTxBack: String? = null
    /**
     * Kept after setup because setRightTxDrawable checks whether this text is empty to decide
     * between a background icon and a compound drawable.
     */
    private var anRightTx: String? = null
    private var anRightTxSpec: String? = null
    private var mBackground: Drawable? = null
    private var anBackDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var rightDrawableSpec: Drawable? = null
    /**
     * Defaults used when an attribute is absent: only the centre spinner shows and material is on.
     */
    private var showTopPb = false
    private var showBottomPb = false
    private var showCenterPb = true
    private var material = true
    private var materialFit = false
    private var isBackOpp = false

    // 返回相关项
    private var mVisibleBackTx = View.VISIBLE
    private var mVisibleBackIv = View.VISIBLE
    private var mVisibleBackGap = View.GONE

    // 中间项
    private var mVisibleCenter = View.VISIBLE
    private var mVisibleCenterBottom = View.VISIBLE

    // 右侧项
    private var mVisibleRight = View.GONE
    private var mVisibleRightSpec = View.GONE
    /**
     * Compared with Gravity.LEFT, TOP and BOTTOM only; any other value, Gravity.START included,
     * puts the icon after the text.
     */
    private var rightGravity = Gravity.LEFT
    private var rightGravitySpec = Gravity.LEFT


    // 间隙视图
    private var gapView1: View? = null
    private var gapView2: View? = null
    // 填充
    private var fitCenterView: View? = null
    private var fitRightViewA: View? = null
    private var fitRightViewB: View? = null

    /**
     * Colour fields hold resource ids from getResourceId, with 0 meaning "not set"; the colour
     * logic in parseStyle and in the click-listener setters tests for that 0.
     */
    private var mAllTxColor = 0

    private var mTitleTxColor = 0

    private var mBackTxColor = 0

    private var anRightTxColor = 0

    private var anRightTxColorSpec = 0

    /**
     * Resource id of the colour state list used to tint centerPb; parseStyle skips it when it is 0
     * or -1.
     */
    private var anIndeterminateTint = 0

    private var anTitleBold = false
    private var anBackBold = false
    private var showCenterPbSpec = false

    /**
     * Delegates to the two-argument constructor, so styling comes only from attrs and defStyle
     * does not reach the superclass.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : this(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * Runs the same init with null attrs, so a bar built in code goes through the same
     * inflate-and-style path.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Each attribute is read with the field's current value as the default, so an absent attribute
     * keeps the initial value. Strings and drawables become null when absent. This runs before
     * inflation and touches only fields.
     */
    private fun _initAttr(ta: TypedArray) {
        mBackground = ta.getDrawable(R.styleable.INABarLayout_anBarbackground)
        anTxBack = ta.getString(R.styleable.INABarLayout_anBackTx)
        anRightTx = ta.getString(R.styleable.INABarLayout_anRightTx)
        anRightTxSpec = ta.getString(R.styleable.INABarLayout_anRightTxSpec)
        title = ta.getString(R.styleable.INABarLayout_anTitle)
        titleSpec = ta.getString(R.styleable.INABarLayout_anTitleSpec)
        anTitleBold = ta.getBoolean(R.styleable.INABarLayout_anTitleBold, anTitleBold)
        anBackBold = ta.getBoolean(R.styleable.INABarLayout_anBackBold, anBackBold)
        material = ta.getBoolean(R.styleable.INABarLayout_material, material)
        materialFit = ta.getBoolean(R.styleable.INABarLayout_materialFit, materialFit)
        showTopPb = ta.getBoolean(R.styleable.INABarLayout_showTopPb, showTopPb)
        showCenterPb = ta.getBoolean(R.styleable.INABarLayout_showCenterPb, showCenterPb)
        showBottomPb = ta.getBoolean(R.styleable.INABarLayout_showBottomPb, showBottomPb)
        showCenterPbSpec =
            ta.getBoolean(R.styleable.INABarLayout_showCenterPbSpec, showCenterPbSpec)
        isBackOpp = ta.getBoolean(R.styleable.INABarLayout_isBackOpp, isBackOpp)
        mVisibleBackTx = ta.getInt(R.styleable.INABarLayout_visibleBackTx, mVisibleBackTx)
        mVisibleBackIv = ta.getInt(R.styleable.INABarLayout_visibleBackIv, mVisibleBackIv)
        mVisibleBackGap = ta.getInt(R.styleable.INABarLayout_visibleBackGap, mVisibleBackGap)
        mVisibleCenter = ta.getInt(R.styleable.INABarLayout_visibleCenter, mVisibleCenter)
        mVisibleCenterBottom =
            ta.getInt(R.styleable.INABarLayout_visibleCenterBottom, mVisibleCenterBottom)
        mVisibleRight = ta.getInt(R.styleable.INABarLayout_visibleRight, mVisibleRight)
        mVisibleRightSpec = ta.getInt(R.styleable.INABarLayout_visibleRightSpec, mVisibleRightSpec)
        anBackDrawable = ta.getDrawable(R.styleable.INABarLayout_anBackSrc)
        rightDrawable = ta.getDrawable(R.styleable.INABarLayout_anRightSrc)
        rightDrawableSpec = ta.getDrawable(R.styleable.INABarLayout_anRightSrcSpec)
        rightGravity = ta.getInteger(R.styleable.INABarLayout_anRightGravity, rightGravity)
        rightGravitySpec =
            ta.getInteger(R.styleable.INABarLayout_anRightGravitySpec, rightGravitySpec)
        // getResourceId gives 0 both when the attribute is missing and when it is not a reference.
        // For example anAllTxColor="@color/x" stores that id, while a literal colour such as
        // "#fff" yields 0 and is ignored.
        mAllTxColor = ta.getResourceId(R.styleable.INABarLayout_anAllTxColor, 0)
        mTitleTxColor = ta.getResourceId(R.styleable.INABarLayout_anTitleColor, 0)
        mBackTxColor = ta.getResourceId(R.styleable.INABarLayout_anBackTxColor, 0)
        anRightTxColor = ta.getResourceId(R.styleable.INABarLayout_anRightTxColor, 0)
        anRightTxColorSpec =
            ta.getResourceId(R.styleable.INABarLayout_anRightTxColorSpec, 0)
        anIndeterminateTint =
            ta.getResourceId(R.styleable.INABarLayout_anIndeterminateTint, 0)
    }

    /**
     * 初始化相关控件
     */
    private fun _initView() {
        // Ids are looked up inside this view after inflation; if this ran earlier every field
        // would stay null and the !! dereferences in parseStyle would throw.
        frameLayout1 = findViewById<RelativeLayout>(R.id.frameLayout)

        // 返回容器 返回图标 返回文字
        frameBack = findViewById<LinearLayout>(R.id.frameBack)
        mBackIv = findViewById<ImageView>(R.id.mBackIv)
        mBackTx = findViewById<TextView>(R.id.mBackTx)

        // 顶部 中部 底部的 标题 进度 容器
        frameCenter = findViewById<LinearLayout>(R.id.frameCenter)
        frameCenterMain = findViewById<LinearLayout>(R.id.frameCenterMain)
        frameCenterSpec = findViewById<LinearLayout>(R.id.frameCenterSpec)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitleSpec = findViewById<TextView>(R.id.tvTitleSpec)
        topPb = findViewById<ProgressBar>(R.id.tProgressBar)
        centerPb = findViewById<ProgressBar>(R.id.cProgressBar)
        centerPbSpec = findViewById<ImageView>(R.id.ivProgressSpec)
        bottomPb = findViewById<ProgressBar>(R.id.bProgressBar)

        // 右侧文本 标题
        frameRightA = findViewById<LinearLayout>(R.id.frameRightA)
        frameRightB = findViewById<LinearLayout>(R.id.frameRightB)
        rightTxA = findViewById<TextView>(R.id.rightTxA)
        rightTxB = findViewById<TextView>(R.id.rightTxB)

        // 间隙填充
        gapView1 = findViewById(R.id.gapView1)
        gapView2 = findViewById(R.id.gapView2)
        fitCenterView = findViewById(R.id.fitCenterView)
        fitRightViewA = findViewById(R.id.fitRightViewA)
        fitRightViewB = findViewById(R.id.fitRightViewB)
    }

    /**
     * 通用初始化
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // A null attrs (the Context-only constructor) gives the attributes' defaults, so a bar made
        // in code is inflated and set up the same way.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.INABarLayout)
        // The order matters: attributes go into fields, the layout is inflated, the child views
        // are found, and then parseStyle applies the fields and recycles ta, so ta must not be
        // used after this point.
        _initAttr(ta)
        LayoutInflater.from(getContext()).inflate(R.layout.base_stand_head, this)
        _initView()
        parseStyle(ta)
    }

    /**
     * 非点击状态
     */
    private fun noClickCenter() {
        // Removes the pressed feedback from the title area; View.foreground exists only from API
        // 23, hence the version check.
        frameCenter?.background = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            frameCenter?.foreground = null
        }
    }

    /**
     * 属性处理
     */
    private fun parseStyle(ta: TypedArray) {
        // The inflated background is only replaced when the attribute gives one.
        if (mBackground != null && frameLayout1 != null)
            frameLayout1?.background = mBackground
        materialFit(materialFit)
        material(material)
        // oppBack picks the back icon from the night mode; an explicit anBackSrc set just below
        // then overrides it, so this call has to come first.
        oppBack(isBackOpp)
        if (mBackTxColor != 0) {
            setBackTxColor(mBackTxColor)
        }
        if (anBackDrawable != null) {
            mBackIv!!.setImageDrawable(anBackDrawable)
        }
        // Visibility is applied before the back text, so a non-empty anBackTx below can still
        // force the text visible even when visibleBackTx asked for gone.
        setVisibleBackIv(mVisibleBackIv)
        setVisibleBackTx(mVisibleBackTx)
        setVisibleBackGap(mVisibleBackGap)
        if (anTxBack != null) {
            setBackTx(anTxBack!!)
        }
        if (title != null) {
            setTitle(title!!)
        }

        if (titleSpec != null) {
            setTitleSpec(titleSpec!!);
        }

        // The all-text colour goes only to the texts without an explicit colour, so an explicit
        // title, back or right colour still wins for its own text.
        if (mAllTxColor != 0) {
            if (mBackTxColor == 0) setBackTxColor(mAllTxColor)
            if (mTitleTxColor == 0) setTitleColor(mAllTxColor)
            if (anRightTxColor == 0) setRightTxColor(mAllTxColor)
            if (anRightTxColorSpec == 0) setRightTxColorSpec(mAllTxColor)
        }
        if (mTitleTxColor != 0) {
            setTitleColor(mTitleTxColor)
        } else {
            // The default colour is passed with asDefault, so mTitleTxColor stays 0 and
            // setOnTitleClickListener may still swap in the selector colour later.
            setTitleColor(R.color.anBarTextColor, true)
        }

        setVisibleCenter(mVisibleCenter)
        setVisibleCenterOf(mVisibleCenterBottom)

        this.setTopPbVisibility(if (showTopPb) View.VISIBLE else View.GONE)
        // showCenterPb is true by default, so the centre spinner is visible unless the attribute
        // turns it off.
        this.setCenterPbVisibility(if (showCenterPb) View.VISIBLE else View.GONE)
        // The secondary spinner is only started when asked for; hiding it would go through
        // finishProgress and hide centerPb again.
        if (showCenterPbSpec) this.setCenterPbVisibilitySpec(View.VISIBLE)
        this.setBottomPbVisibility(if (showBottomPb) View.VISIBLE else View.GONE)

        // Visibility is applied first, and setRightTx and setRightTxDrawable then make their frame
        // visible anyway, so right text or a right icon overrides visibleRight or visibleRightSpec
        // set to gone.
        setVisibleRight(mVisibleRight)
        setVisibleRightSpec(mVisibleRightSpec)
        if (anRightTx != null && !TextUtils.isEmpty(anRightTx)) {
            setRightTx(anRightTx!!)
        }
        if (anRightTxSpec != null && !TextUtils.isEmpty(anRightTxSpec)) {
            setRightTxSpec(anRightTxSpec!!)
        }

        // Explicit right colours are applied after the texts; the all-text colour above only
        // reached these views when these were 0.
        if (anRightTxColor != 0) {
            setRightTxColor(anRightTxColor)
        }
        if (anRightTxColorSpec != 0) {
            setRightTxColorSpec(anRightTxColorSpec)
        }

        setRightTxDrawable()
        setRightTxDrawableSpec()

        if (anIndeterminateTint != 0 && anIndeterminateTint != -0x1) {
            setIndeterminateTint(anIndeterminateTint)
        }

        // Bold is applied only when the attribute asks for it; the setAn*Bold setters only store
        // the flag.
        if (anTitleBold && tvTitle != null)
            boldText(tvTitle!!, true)
        if (anBackBold && mBackTx != null)
            boldText(mBackTx!!, true)
        ta.recycle()
    }

    /**
     * With no right text the drawable becomes rightTxB's whole background, as an icon-only button.
     * Otherwise it is given bounds from its minimum size, which setCompoundDrawables needs, and
     * placed by rightGravity. TOP and BOTTOM also shrink the text to anBarTextDimenLight. Example:
     * text "Save" with Gravity.TOP puts the icon above a smaller "Save".
     */
    private fun setRightTxDrawable() {
        // Without a drawable nothing changes, and frameRightB keeps its current visibility.
        if (rightDrawable == null) return
        frameRightB?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(anRightTx)) {
            rightTxB?.background = rightDrawable
        } else {
            rightDrawable!!.setBounds(
                0, 0,
                rightDrawable!!.minimumWidth, rightDrawable!!.minimumHeight
            )
            if (rightGravity == Gravity.LEFT) {
                rightTxB?.setCompoundDrawables(rightDrawable, null, null, null)
            } else if (rightGravity == Gravity.TOP) {
                setTextSize(rightTxB, R.dimen.anBarTextDimenLight)
                rightTxB?.setCompoundDrawables(null, rightDrawable, null, null)
            } else if (rightGravity == Gravity.BOTTOM) {
                setTextSize(rightTxB, R.dimen.anBarTextDimenLight)
                rightTxB?.setCompoundDrawables(null, null, null, rightDrawable)
            } else {
                rightTxB?.setCompoundDrawables(null, null, rightDrawable, null)
            }
        }
    }

    /**
     * The same placement as setRightTxDrawable, applied to rightTxA with the Spec text, drawable
     * and gravity.
     */
    private fun setRightTxDrawableSpec() {
        if (rightDrawableSpec == null) return
        frameRightA?.visibility = View.VISIBLE
        if (TextUtils.isEmpty(anRightTxSpec)) {
            rightTxA?.background = rightDrawableSpec
        } else {
            rightDrawableSpec!!.setBounds(
                0, 0,
                rightDrawableSpec!!.minimumWidth, rightDrawableSpec!!.minimumHeight
            )
            if (rightGravitySpec == Gravity.LEFT) {
                rightTxA?.setCompoundDrawables(rightDrawableSpec, null, null, null)
            } else if (rightGravitySpec == Gravity.TOP) {
                setTextSize(rightTxA, R.dimen.anBarTextDimenLight)
                rightTxA?.setCompoundDrawables(null, rightDrawableSpec, null, null)
            } else if (rightGravitySpec == Gravity.BOTTOM) {
                setTextSize(rightTxA, R.dimen.anBarTextDimenLight)
                rightTxA?.setCompoundDrawables(null, null, null, rightDrawableSpec)
            } else {
                rightTxA?.setCompoundDrawables(null, null, rightDrawableSpec, null)
            }
        }
    }

    /**
     * This hides the centre spinner and the secondary title. Hiding the secondary spinner through
     * setCenterPbVisibilitySpec is what stops the dot ticker.
     */
    fun finishProgress(){
        // setCenterPbVisibility also shows frameCenterMain again and hides frameCenterSpec, so
        // after this the plain title area is back without a spinner.
        setCenterPbVisibility(GONE)
        this.tvTitleSpec?.visibility = GONE;
    }

    /**
     * Every call clears the title-area feedback. With false, the foregrounds and backgrounds of
     * the back and right containers are removed too; true only records the flag, which the
     * click-listener setters read.
     */
    fun material(material: Boolean) {
        this.material = material
        noClickCenter()
        if (!material) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                frameBack?.foreground = null
                frameRightA?.foreground = null
                frameRightB?.foreground = null
            }
            frameBack?.background = null
            frameRightA?.background = null
            frameRightB?.background = null
        }
    }

    /**
     * The four filler views share one visibility, and all four are passed to
     * StatusBarUtils.setStatusBarHeight whatever the flag is.
     */
    fun materialFit(materialFit: Boolean) {
        this.materialFit = materialFit
        gapView1!!.visibility = if (materialFit) View.VISIBLE else View.GONE
        fitRightViewA!!.visibility = if (materialFit) View.VISIBLE else View.GONE
        fitRightViewB!!.visibility = if (materialFit) View.VISIBLE else View.GONE
        fitCenterView!!.visibility = if (materialFit) View.VISIBLE else View.GONE
        StatusBarUtils.setStatusBarHeight(gapView1)
        StatusBarUtils.setStatusBarHeight(fitRightViewA)
        StatusBarUtils.setStatusBarHeight(fitRightViewB)
        StatusBarUtils.setStatusBarHeight(fitCenterView)
    }
    
    /**
     * Two selectors are swapped by mode. In the day branch isBackOpp false gives
     * in_selector_leftback, while in the night branch (DayNightHelper reports NIGHT or uiMode
     * equals 0x21) the mapping is inverted. This replaces any icon set earlier by setBackResource
     * or anBackSrc.
     */
    fun oppBack(isBackOpp: Boolean) {
        this.isBackOpp = isBackOpp
        if (DayNightHelper.getDayNightMode().code == DayNightMode.NIGHT.code
            || resources.configuration.uiMode == 0x21
        ) {
            if (isBackOpp)
                mBackIv!!.setImageResource(R.drawable.in_selector_leftback)
            else
                mBackIv!!.setImageResource(R.drawable.in_selector_leftback_opp)
        } else {
            if (isBackOpp)
                mBackIv!!.setImageResource(R.drawable.in_selector_leftback_opp)
            else
                mBackIv!!.setImageResource(R.drawable.in_selector_leftback)
        }
    }

    /**
     * Unlike the XML all-text colour, this overwrites the remembered back, title and right
     * colours, including explicit ones.
     */
    fun setAllTxColor(color: Int) {
        setBackTxColor(color)
        setTitleColor(color)
        setRightTxColor(color)
        setRightTxColorSpec(color)
    }

    fun setBackResource(resId: Int) {
        anBackDrawable = ContextCompat.getDrawable(context, resId)
        mBackIv!!.setImageResource(resId)
    }

    /**
     * 设置返回按钮文字
     */
    fun setBackTx(text: String) {
        // MagicText sets the text first; the visibility is only forced on for real text. Example:
        // "." or "" is written but leaves visibleBackTx as it was.
        MagicText.setRichText(mBackTx, text)
        if (!TextUtils.isEmpty(text) && "." != text) {
            setVisibleBackTx(View.VISIBLE)
        }
    }

    fun setBackTxColor(color: Int) {
        mBackTxColor = color
        MagicText.setTextColor(mBackTx, color)
    }

    /**
     * Redirected to frameLayout1, so this RelativeLayout's own background is never changed through
     * this call.
     */
    override fun setBackgroundResource(resId: Int) {
        frameLayout1?.setBackgroundResource(resId)
    }

    /**
     * Whatever the argument, the main centre group is shown and the secondary one hidden. Only
     * showCenterPbSpec with a non-VISIBLE value stops the dot ticker and clears isLoading.
     */
    fun setCenterPbVisibility(visibility: Int) {
        centerPb!!.visibility = visibility
        frameCenterSpec?.visibility = View.GONE
        frameCenterMain?.visibility = View.VISIBLE
    }

    fun setOnBackClickListener(onBackClickListener: OnClickListener?) {
        // The fast-click check guards the clicks, not registering the listener: a tap too soon
        // after another is ignored.
        frameBack?.setOnClickListener(onBackClickListener?.let { listener ->
            OnClickListener { if (!DoubleUtils.isFastClick()) listener.onClick(it) }
        })
    }

    /**
     * A bar-wide listener turns the title to the selector colour (and remembers it), removes the
     * listeners of both centre groups, and attaches a fast-click-filtered wrapper to frameLayout1;
     * passing null clears the listener.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        setTitleColor(R.color.in_font_selector_bar)
        frameCenterMain?.setOnClickListener(null)
        frameCenterSpec?.setOnClickListener(null)
        frameLayout1?.setOnClickListener(onClickListener?.let { listener ->
            OnClickListener { if (!DoubleUtils.isFastClick()) listener.onClick(it) }
        })
    }

    /**
     * If no right colour is remembered, the selector colour is used in material mode and
     * anBarTextColor otherwise. setRightTxColor stores that choice, so the next call reuses it.
     * This listener has no fast-click filter.
     */
    fun setOnRightClickListener(onRightClickListener: OnClickListener?) {
        if (anRightTxColor == 0) {
            setRightTxColor(if (material) R.color.in_font_selector_bar else R.color.anBarTextColor)
        } else {
            setRightTxColor(anRightTxColor)
        }
        frameRightB?.setOnClickListener(onRightClickListener)
    }

    /**
     * The same colour choice as setOnRightClickListener, applied to rightTxA and frameRightA.
     */
    fun setOnRightSpecClickListener(onRightClickListener: OnClickListener?) {
        if (anRightTxColorSpec == 0) {
            setRightTxColorSpec(if (material) R.color.in_font_selector_bar else R.color.anBarTextColor)
        } else {
            setRightTxColorSpec(anRightTxColorSpec)
        }
        frameRightA?.setOnClickListener(onRightClickListener)
    }

    /**
     * 设置标题栏点击监听器
     */
    fun setOnTitleClickListener(onTitleClickListener: OnClickListener?) {
        // The ripple background and selector colour are only added when no title colour is
        // remembered and material is on; setTitleColor then stores that selector, so a second call
        // takes the else branch with the same colour.
        frameCenter?.isClickable = true
        if (mTitleTxColor == 0) {
            if (material) {
                clickCenter()
                setTitleColor(R.color.in_font_selector_bar)
            } else {
                setTitleColor(R.color.anBarTextColor)
            }
        } else {
            setTitleColor(mTitleTxColor)
        }
        frameCenter?.setOnClickListener(onTitleClickListener)
    }

    /**
     * 设置右侧自定义图标 以及指定的方位Gravity
     */
    fun setRightResource(resId: Int, gravity: Int) {
        // The gravity is stored before loading so that setRightTxDrawable places the new icon with
        // it.
        rightGravity = gravity
        setRightResource(resId)
    }
    fun setRightResourceSpec(resId: Int, gravity: Int) {
        rightGravitySpec = gravity;
        setRightResourceSpec(resId)
    }

    fun setRightTx(text: String?) {
        anRightTx = text
        MagicText.setRichText(rightTxB, text)
        // The frame is shown even for null text. Calling setRightTxDrawable again re-lays the
        // icon: setting text after an icon-only button moves the drawable from the background to a
        // compound drawable.
        frameRightB!!.visibility = View.VISIBLE
        setRightTxDrawable()
    }

    fun setRightTxColor(color: Int) {
        anRightTxColor = color
        MagicText.setTextColor(rightTxB, color)
    }

    /**
     * 设置 右侧辅助标题的颜色
     */
    fun setRightTxColorSpec(color: Int) {
        anRightTxColorSpec = color
        MagicText.setTextColor(rightTxA, color)
    }

    /**
     * 设置 右侧辅助的标题文本
     */
    fun setRightTxSpec(text: String?) {
        anRightTxSpec = text
        MagicText.setRichText(rightTxA, text)
        this.frameRightA?.visibility = View.VISIBLE
        setRightTxDrawableSpec()
    }

    fun setTitle(text: String?) {
        MagicText.setRichText(tvTitle, text)
    }

    /**
     * 设置标题栏字体颜色
     */
    fun setTitleColor(color: Int) {
        setTitleColor(color, false)
    }

    /**
     * 设置辅助标题栏 字体颜色
     */
    fun setTitleColorSpec(color: Int) {
        // Every setTitleColor call also lands here, so the secondary title follows the main title
        // colour unless this is called afterwards.
        MagicText.setTextColor(tvTitleSpec, color)
    }

    /**
     * 设置辅助标题文本
     * @param text String
     */
    fun setTitleSpec(text: String?) {
        MagicText.setRichText(tvTitleSpec, text)
    }

    /**
     * 设置辅助中间容器的显示和隐藏
     * @param visibility Int
     */
    fun setVisibleCenterSpec(visibility: Int) {
        this.frameCenterSpec?.visibility = visibility
    }

    /**
     * 设置左边按钮间隙是否可显示
     */
    fun setVisibleBackGap(visibility: Int) {
        mVisibleBackGap = visibility
        // Uses !!, so it needs _initView to have found gapView2.
        gapView2!!.visibility = visibility
    }

    /**
     * 设置左边按钮图标是否可显示
     */
    fun setVisibleBackIv(visibility: Int) {
        this.mVisibleBackIv = visibility
        mBackIv?.visibility = visibility
    }

    /**
     * 设置左边按钮文本是否可显示
     */
    fun setVisibleBackTx(visibility: Int) {
        mVisibleBackTx = visibility
        mBackTx?.visibility = visibility
    }

    /**
     * 设置中间部分是否可显示
     */
    fun setVisibleCenter(visibility: Int) {
        mVisibleCenter = visibility
        frameCenter?.visibility = visibility
    }

    /**
     * 设置中间部分图标和进度条 是否可显示
     */
    fun setVisibleCenterOf(visibility: Int) {
        mVisibleCenterBottom = visibility
        frameCenterMain?.visibility = visibility
    }

    /**
     * 设置右侧图文部分 是否可显示
     */
    fun setVisibleRight(visibility: Int) {
        mVisibleRight = visibility
        frameRightB?.visibility = visibility
    }

    /**
     * 设置右侧辅助图文 是否可显示的方法
     * @param visibility Int
     */
    fun setVisibleRightSpec(visibility: Int) {
        mVisibleRightSpec = visibility
        this.frameRightA?.visibility = visibility
    }

    /**
     * 显示中间的辅助的进度
     */
    fun showCenterPbSpec() {
        // Passes resource 0, so the rotating frame animation is used rather than GlideEngine.
        showCenterPbSpec(View.VISIBLE, 0)
    }

    private fun clickCenter() {
        // The pressed background is the first drawable of ViewUtils' attribute array;
        // noClickCenter removes it again.
        frameCenter?.background =
            ViewUtils.getInstance().attributeSetTypedArray.getDrawable(0)
    }

    /**
     * 粗体 返回按钮文字
     */
    fun boldBackTx() {
        boldText(mBackTx, true)
    }

    /**
     * 粗体 标题栏文字
     */
    fun boldTitle() {
        boldText(tvTitle, true)
    }

    /**
     * 设置默认的颜色
     * @param color Int
     * @param asDefault Boolean
     */
    private fun setTitleColor(color: Int, asDefault: Boolean) {
        if (!asDefault) {
            // When asDefault is true the colour is applied but not remembered, so later logic still
            // sees the title colour as unset.
            mTitleTxColor = color
        }
        MagicText.setTextColor(tvTitle, color)
        setTitleColorSpec(color)
    }


    fun setBackgroundAlpha(alpha: Float) {
        // Only frameLayout1's alpha changes, not this view's.
        frameLayout1?.alpha = alpha
    }

    /**
     * With VISIBLE it swaps to the secondary group. On the first call only, it loads an image or
     * starts the animation, trims and shows the secondary title, and starts the dot ticker. Any
     * other value stops the animation, disposes the ticker, restores the text without dots, clears
     * isLoading and calls finishProgress. centerPbSpec takes the given visibility in both
     * branches.
     */
    private fun showCenterPbSpec(visibility: Int, loadingRid: Int) {
        centerPbSpec!!.visibility = visibility
        if (visibility == View.VISIBLE) {
            frameCenterMain?.visibility = View.GONE;
            frameCenterSpec?.visibility = View.VISIBLE;
            tvTitleSpec?.visibility = View.VISIBLE;
            // While this bar is already loading, the image, animation and dot setup is skipped.
            if (isLoading) return;
            // Every call here passes 0, so the rotateIvFrame branch is the one taken.
            if (loadingRid != 0) {
                GlideEngine.load(centerPbSpec!!, loadingRid);
            } else {
                // The returned AnimationDrawable is kept so the hide branch can stop it.
                loadingAnimation = ViewUtils.getInstance().rotateIvFrame(centerPbSpec)
            }
            val str = tvTitleSpec?.text.toString()
            // 获取下标最后的一个下标
            val indexLast = str.length - 1
            // 带循环的替换开始的下标
            var parseStartIndex = 0
            // 到达第一个不为空制表符或者空格时完成
            var parseStartFinish = false
            // 带循环的替换结束的下标
            var parseEndIndex = indexLast
            // 到达第一个不为空制表符或者空格时完成
            var parseEndFinish = false
            // Chars <= ' ' are trimmed from both ends, the start first and then the end. Example:
            // "  Loading " (10 chars) moves the start from 0 to 2 and the end from 9 to 8, giving
            // "Loading". An all-blank "   " pushes the start to 3, past the end at 2, so the
            // result is "". An empty string skips the loop.
            while (parseStartIndex <= parseEndIndex) {
                val realIndex = if (!parseStartFinish) parseStartIndex else parseEndIndex
                val mSpace = str[realIndex] <= ' '
                if (!parseStartFinish) {
                    if (!mSpace) {
                        parseStartFinish = true
                    } else {
                        parseStartIndex++
                    }
                } else {
                    if (!mSpace) {
                        parseEndFinish = true
                    } else {
                        parseEndIndex--
                    }
                }
                if (parseStartFinish && parseEndFinish) {
                    break
                }
            }
            // parseEndIndex is inclusive and subSequence's end is exclusive, hence the +1.
            val text = str.subSequence(parseStartIndex, parseEndIndex + 1).toString()
            if (!TextUtils.isEmpty(text)) {
                MagicText.setRichText(tvTitleSpec, text)
                pointText = text
                // The undotted text is kept in pointText so the hide branch and onAttachedToWindow
                // can restore it or restart the ticker.
                sequencePoint(tvTitleSpec, text) { pointDisposable = it }
            } else {
                // A blank secondary title is hidden, but isLoading is still set below.
                tvTitleSpec?.visibility = View.GONE;
            }
            isLoading = true;
        } else {
            // The frame animation is stopped only if running; clearAnimation below also drops any
            // view animation on the image.
            if (loadingAnimation != null) {
                if (loadingAnimation?.isRunning ?: false) {
                    loadingAnimation?.stop();
                }
            }
            centerPbSpec!!.clearAnimation();
            // The dot ticker stops and the title gets back its text without dots.
            pointDisposable?.dispose()
            pointText?.let { MagicText.setRichText(tvTitleSpec, it) }
            pointText = null
            isLoading = false
            // finishProgress hides centerPb and the secondary title and puts frameCenterMain back.
            this.finishProgress();
        }
    }

    /**
     * 设置进度条
     */
    fun setIndeterminateTint(resId: Int) {
        // resId must name a colour or colour state list resource; parseStyle skips 0 and -1 before
        // calling this.
        centerPb!!.indeterminateTintList = resources.getColorStateList(resId)
    }

    /**
     * An overload taking a Drawable, applied to frameLayout1 like the resource version.
     */
    fun setBackgroundResource(drawable: Drawable?) {
        frameLayout1?.background = drawable
    }

    /**
     * 设置标题
     */
    fun setTitle(resId: Int) {
        setTitle(resources.getString(resId))
    }

    /**
     * 设置辅助标题
     */
    fun setTitleSpec(resId: Int) {
        setTitleSpec(resources.getString(resId))
    }

    /**
     * 设置右侧自定义按钮任何地方均可
     */
    fun setRightResource(resId: Int) {
        // If ContextCompat yields null, setRightTxDrawable returns early and the old icon stays on
        // screen.
        rightDrawable = ContextCompat.getDrawable(context, resId)
        setRightTxDrawable()
    }

    /**
     * 设置右侧自定义按钮任何地方均可 辅助
     */
    fun setRightResourceSpec(resId: Int) {
        rightDrawableSpec = ContextCompat.getDrawable(context, resId)
        setRightTxDrawableSpec()
    }

    /**
     * 设置返回
     */
    fun setBackTx(resId: Int) {
        setBackTx(resources.getString(resId))
    }

    /**
     * 设置 右侧文本 字符串
     */
    fun setRightTx(resId: Int) {
        setRightTx(resources.getString(resId))
    }

    /**
     * 设置 右侧文本 [辅助] 字符串
     */
    fun setRightTxSpec(resId: Int) {
        setRightTxSpec(resources.getString(resId))
    }

    /**
     * isLoading and loadingAnimation belong to this bar.
     */
    private var isLoading = false;

    /**
     * Holds the animation started by rotateIvFrame, or null when the GlideEngine path or no
     * spinner is used.
     */
    private var loadingAnimation: AnimationDrawable? = null

    /**
     * The running dot ticker of the secondary title and that title's text without dots.
     */
    private var pointDisposable: Disposable? = null
    /**
     * Non-null only between showing and hiding the secondary spinner, which is how
     * onAttachedToWindow knows a restart is wanted.
     */
    private var pointText: String? = null

    /**
     * A bar put back into a window while its secondary spinner shows starts its dots again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Example: the spinner shows, the bar detaches (the ticker is disposed), then it
        // re-attaches, sees a disposed ticker with pointText set, and starts a new one. After
        // hiding the spinner pointText is null, so nothing restarts.
        if (pointDisposable?.isDisposed == true && pointText != null) {
            sequencePoint(tvTitleSpec, pointText!!) { pointDisposable = it }
        }
    }

    /**
     * The dot ticker holds the title view, so it stops when the bar leaves its window.
     */
    override fun onDetachedFromWindow() {
        // Disposed before super so the view is not updated once it has left the window.
        pointDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Observable.interval emits 0, 1, 2 ... once a second, and each value is handled on the
         * main thread. t % 3 picks the dots: with "Loading", t=0 gives "Loading•", t=1
         * "Loading••", t=2 "Loading•••", and t=3 starts again at one dot. The first change comes
         * after one second. The Disposable is passed to subscribed at subscription, so the caller
         * can cancel the ticker.
         */
        private fun sequencePoint(view: TextView?, str: String, subscribed: (Disposable) -> Unit) {
            Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    subscribed(d)
                }

                override fun onNext(t: Long) {
                    val pos = t % 3
                    if (pos == 0L) {
                        view?.text = str + "•"
                    } else if (pos == 1L) {
                        view?.text = str + "••"
                    } else {
                        view?.text = str + "•••"
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
        }
    }

    fun getAnBackBold(): Boolean{
        return anBackBold;
    }

    fun getAnTitleBold(): Boolean{
        return anTitleBold;
    }

    /**
     * Alias of getFrameBack; getFrameLayout is likewise an alias of getFrameLayout1.
     */
    fun getBackLayout(): LinearLayout?{
        return getFrameBack();
    }

    fun getBottomPb(): ProgressBar?{
        return bottomPb;
    }

    fun getCenterPb(): ProgressBar?{
        return centerPb;
    }

    fun getCenterPbSpec(): ImageView?{
        return centerPbSpec;
    }

    fun getFitCenterView(): View?{
        return fitCenterView;
    }

    fun getFitRightViewA(): View?{
        return fitRightViewA;
    }

    fun getFitRightViewB(): View?{
        return fitRightViewB;
    }

    fun getFrameBack(): LinearLayout?{
        return frameBack;
    }

    fun getFrameCenter(): LinearLayout?{
        return frameCenter;
    }

    fun getFrameCenterMain(): LinearLayout?{
        return frameCenterMain;
    }

    fun getFrameCenterSpec(): LinearLayout?{
        return frameCenterSpec;
    }

    fun getFrameLayout(): RelativeLayout?{
        return getFrameLayout1();
    }

    fun getFrameLayout1(): RelativeLayout?{
        return frameLayout1;
    }

    fun getFrameRightA(): LinearLayout?{
        return frameRightA;
    }

    fun getFrameRightB(): LinearLayout?{
        return frameRightB;
    }

    fun getGapView1(): View?{
        return gapView1;
    }

    fun getGapView2(): View?{
        return gapView2;
    }

    fun getMBackIv(): ImageView?{
        return mBackIv;
    }

    fun getMBackTx(): TextView?{
        return mBackTx;
    }

    fun getMVisibleBackGap(): Int{
        return mVisibleBackGap;
    }

    fun getMVisibleBackIv(): Int{
        return mVisibleBackIv
    }

    fun getMVisibleBackTx(): Int{
        return mVisibleBackTx
    }

    fun getMVisibleCenter(): Int{
        return mVisibleCenter
    }

    fun getMVisibleCenterBottom(): Int{
        return mVisibleCenterBottom
    }

    fun getMVisibleRight(): Int{
        return mVisibleRight
    }

    fun getMVisibleRightSpec(): Int{
        return mVisibleRightSpec
    }

    fun getMaterial(): Boolean{
        return material
    }

    fun getMaterialFit(): Boolean{
        return materialFit
    }

    /**
     * The plain right names map to the B views (frameRightB, rightTxB) and the Spec names to the A
     * views.
     */
    fun getRightLayout(): LinearLayout?{
        return getFrameRightB();
    }

    fun getRightLayoutSpec(): LinearLayout?{
        return getFrameRightA()
    }

    fun getRightSpecTx(): TextView?{
        return getRightTxA();
    }

    fun getRightTx(): TextView?{
        return getRightTxB()
    }

    fun getRightTxA(): TextView?{
        return rightTxA
    }

    fun getRightTxB(): TextView?{
        return rightTxB
    }

    fun getShowBottomPb(): Boolean{
        return showBottomPb
    }

    fun getShowCenterPb(): Boolean{
        return showCenterPb
    }

    fun getShowCenterPbSpec(): Boolean{
        return showCenterPbSpec
    }

    fun getShowTopPb(): Boolean{
        return showTopPb
    }

    fun getTitleTx(): TextView?{
        return getTvTitle()
    }

    fun getTopPb(): ProgressBar?{
        return topPb
    }

    fun getTvTitle(): TextView?{
        return tvTitle
    }

    fun getTvTitleSpec(): TextView?{
        return tvTitleSpec
    }

    fun isBackOpp(): Boolean{
        return isBackOpp
    }

    /**
     * Only stores the flag; boldBackTx or the attribute at construction is what makes the text
     * bold.
     */
    fun setAnBackBold(anBackBold: Boolean){
        this.anBackBold = anBackBold
    }

    fun setAnTitleBold(anTitleBold: Boolean){
        this.anTitleBold = anTitleBold
    }

    /**
     * Only stores the flag; oppBack also swaps the back icon.
     */
    fun setBackOpp(backOpp: Boolean){
        this.isBackOpp = backOpp
    }

    override fun setBackgroundColor(color: Int){
        frameLayout1?.setBackgroundColor(color)
    }

    /**
     * The view setters only replace the field reference; later calls act on the new view, and the
     * inflated one stays in the layout.
     */
    fun setBottomPb(bottomPb: ProgressBar?){
        this.bottomPb = bottomPb
    }

    fun setBottomPbVisibility(visibility: Int){
        bottomPb!!.visibility = visibility
    }

    fun setCenterPb(centerPb: ProgressBar?){
        this.centerPb = centerPb
    }

    fun setCenterPbSpec(centerPbSpec: ImageView?){
        this.centerPbSpec =centerPbSpec
    }

    /**
     * The public way to show or hide the secondary spinner; hiding also stops the dot ticker.
     */
    fun setCenterPbVisibilitySpec(visibility: Int){
        showCenterPbSpec(visibility, 0)
    }

    fun setFitCenterView(fitCenterView: View?){
        this.fitCenterView =fitCenterView
    }

    fun setFitRightViewA(fitRightViewA: View?){
        this.fitRightViewA =fitRightViewA
    }

    fun setFitRightViewB(fitRightViewB: View?){
        this.fitRightViewB =fitRightViewB
    }

    fun setFrameBack(frameBack: LinearLayout?){
        this.frameBack =frameBack
    }

    fun setFrameCenter(frameCenter: LinearLayout?){
        this.frameCenter =frameCenter
    }

    fun setFrameCenterMain(frameCenterMain: LinearLayout?){
        this.frameCenterMain = frameCenterMain
    }

    fun setFrameCenterSpec(frameCenterSpec: LinearLayout?){
        this.frameCenterSpec = frameCenterSpec
    }

    fun setFrameLayout1(frameLayout1: RelativeLayout?){
        this.frameLayout1 =frameLayout1
    }

    fun setFrameRightA(frameRightA: LinearLayout?){
        this.frameRightA =frameRightA
    }

    fun setFrameRightB(frameRightB: LinearLayout?){
        this.frameRightB =frameRightB
    }

    fun setGapView1(gapView1: View?){
        this.gapView1 =gapView1
    }

    fun setGapView2(gapView2: View?){
        this.gapView2 =gapView2
    }

    fun setMBackIv(mbackIv: ImageView?){
        this.mBackIv = mbackIv
    }

    fun setMBackTx(mBackTx: TextView?){
        this.mBackTx = mBackTx
    }

    /**
     * The setMVisible* setters only store the value, while the setVisible* methods also apply it
     * to the view.
     */
    fun setMVisibleBackGap(mVisibleBackGap: Int){
        this.mVisibleBackGap = mVisibleBackGap
    }

    fun setMVisibleBackIv(mVisibleBackIv: Int){
        this.mVisibleBackIv =mVisibleBackIv
    }

    fun setMVisibleBackTx(mVisibleBackTx: Int){
        this.mVisibleBackTx = mVisibleBackTx
    }

    fun setMVisibleCenter(mVisibleCenter: Int){
        this.mVisibleCenter = mVisibleCenter
    }

    fun setMVisibleCenterBottom(mVisibleCenterBottom: Int){
        this.mVisibleCenterBottom = mVisibleCenterBottom
    }

    fun setMVisibleRight(mVisibleRight: Int){
        this.mVisibleRight =mVisibleRight
    }

    fun setMVisibleRightSpec(mVisibleRightSpec: Int){
        this.mVisibleRightSpec = mVisibleRightSpec
    }

    /**
     * Only stores the flag; material() and materialFit() also update the views.
     */
    fun setMaterial(material: Boolean){
        this.material = material
    }

    fun setMaterialFit(materialFit: Boolean){
        this.materialFit = materialFit
    }

    /**
     * Takes effect the next time setRightTxDrawable runs, through setRightTx or setRightResource.
     */
    fun setRightGravity(rightGravity: Int){
        this.rightGravity = rightGravity
    }

    fun setRightGravitySpec(rightGravitySpec: Int){
        this.rightGravitySpec = rightGravitySpec
    }

    fun setRightTxA(rightTxA: TextView?){
        this.rightTxA =rightTxA
    }

    fun setRightTxB(rightTxB: TextView?){
        this.rightTxB = rightTxB
    }

    /**
     * The show* flags are read only by parseStyle during construction; afterwards these setters
     * only change what the getters return.
     */
    fun setShowBottomPb(showBottomPb: Boolean){
        this.showBottomPb = showBottomPb
    }

    fun setShowCenterPb(showCenterPb: Boolean){
        this.showCenterPb = showCenterPb
    }

    fun setShowCenterPbSpec(showCenterPbSpec: Boolean){
        this.showCenterPbSpec = showCenterPbSpec
    }

    fun setShowTopPb(showTopPb: Boolean){
        this.showTopPb = showTopPb
    }

    fun setTopPb(topPb: ProgressBar?){
        this.topPb =topPb
    }


    /**
     * Uses !!, so it needs _initView to have found the top progress bar.
     */
    fun setTopPbVisibility(visibility: Int){
        topPb!!.visibility =visibility
    }

    fun setTvTitle(tvTitle: TextView?){
        this.tvTitle = tvTitle;
    }

    fun setTvTitleSpec(tvTitleSpec: TextView?){
        this.tvTitleSpec = tvTitleSpec;
    }


}
