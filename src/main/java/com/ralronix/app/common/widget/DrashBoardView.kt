/*
 * Draws a gauge made of a stroked arc whose sweep follows an animated angle, plus a filled marker
 * that the same angle swings around the bottom centre. setAngle runs a ValueAnimator from 0 to the
 * target, writes each frame's value into mAngle and invalidates, so onDraw repaints with the new
 * sweep. onDraw reads rectF, which only onMeasure assigns, so a measure pass must come before the
 * first draw.
 */
package com.ralronix.app.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class DrashBoardView(context: Context?, attrs: AttributeSet?)
    : View(context, attrs) {

    /**
     * Shared by the arc's stroke, the inset of rectF and the marker's position, so changing it
     * moves all three together.
     */
    val stokeWidth: Float = 20f
    var mAngle = 0f // 旋转角度
    var mPaint: Paint
    var mCirclePaint: Paint
    var rectF: RectF? = null
    var mAnimator: ValueAnimator? = null

    init {

        mPaint = Paint().apply {
            color = resources.getColor(android.R.color.holo_blue_light)
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = stokeWidth
        }
        mCirclePaint = Paint().apply {
            color = resources.getColor(android.R.color.holo_red_dark)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 要测量自己宽高是否是精确值
        var heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // 计算自己的宽高
        if (heightMode != MeasureSpec.EXACTLY) {
            // Any mode other than EXACTLY, such as wrap_content, collapses the height to 0.
            heightSize = 0
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            // The same rule applies to the width, and rectF below is sized from this value.
            widthSize = 0
        }

        // Built on the first measure and again when the width changes, sized from the width
        // alone; width 400 gives (20, 20, 380, 380).
        if (null == rectF || rectF!!.right != widthSize - stokeWidth) {
            // 圆弧区域按宽度内缩描边宽度
            rectF = RectF(stokeWidth , stokeWidth ,
                    widthSize - stokeWidth, widthSize - stokeWidth)
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas?) {
        // Starts at 180°, the left side, and sweeps clockwise by mAngle; with useCenter false only
        // the rim is stroked, so 90 runs from the left to the top.
        canvas?.drawArc(rectF!!, 180f, mAngle, false, mPaint)
        // Pivots on the bottom centre, so the marker near the bottom-left corner swings by the
        // same angle as the arc.
        canvas?.rotate(mAngle, width.toFloat() / 2, height.toFloat())
        canvas?.drawCircle(stokeWidth, (height - stokeWidth / 2), 20f, mCirclePaint)
        // Undoes the rotation so the canvas state matches what it was before the marker was drawn.
        canvas?.rotate(-mAngle, width.toFloat() / 2, height.toFloat())
    }


    /**
     * The angle is in degrees and is reached through an accelerate-then-decelerate curve.
     */
    fun setAngle(angle: Float) {

        // Every call stops the running animator, starts again from 0 and runs 1000 ms on a new one.
        mAnimator?.cancel()
        val anim = ValueAnimator.ofFloat(0f, angle)
        mAnimator = anim
        anim.duration = 1000
        anim.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                mAngle = animation.animatedValue as Float
                invalidate()
            }
        })
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()

    }
}
