/*
 * Starts short view animations: a scale-in, a horizontal shake, a press rebound, a horizontal
 * slide with a listener, and a height change driven through layout params.
 */
package com.elnerel.shiji_bi.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private AnimationUtil(){}

    //缩放动画
    public static void scaleAnimation(View view)
    {
        // The pivot defaults to the top-left corner, so the view grows from there, starting at
        // half size. A repeat count of 1 plays it twice, 3 s in all, and fillAfter keeps it at
        // full size.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.5f,1.0f,0.5f,1f);
        scaleAnim.setDuration(1500);
        scaleAnim.setRepeatCount(1);
        scaleAnim.setFillAfter(true);
        view.startAnimation(scaleAnim);
    }

    //震动动画
    public static void shakeAnimator(View view)
    {
        // Four 50 ms passes between -10 and +10 px, reversing each time; without fillAfter the
        // view returns to its place when done.
        TranslateAnimation anim = new TranslateAnimation(-10,10,0,0);
        anim.setDuration(50);
        anim.setRepeatCount(3);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    //按下动画
    public static void scaleDragAnimator(View view)
    {
        // Pivots on the view's center, so it grows evenly from 90 % back to full size in one 600
        // ms pass.
        ScaleAnimation anim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(600);
        anim.setRepeatCount(0);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    //高度渐变动画
    public static void heightAnimator(int start,int end,final View view,long time)
    {
        // Animates layout height rather than a transform, so the parent lays out again each frame
        // and neighbouring views move too; start and end are in pixels.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(time);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Frames are skipped while the view has no layout params.
                if(layoutParams == null) return;
                layoutParams.height = (int)animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }


    //移动动画
    public static void animator()
    {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0f);
        translateAnimation.setDuration(500);   //时长
    }



    /**
     * 水平方向移动动画
     * @param offsetFrom  起始点 offset 坐标
     * @param offsetTo     消失点 offset 坐标
     * @param mView     该动画的view对象
     * @param animaListner  Animation.AnimationListener 动画监听器
     */
    public static void TranslateAnimator(int offsetFrom, int offsetTo, View mView,Animation.AnimationListener animaListner) {

        // Offsets are pixels relative to the view's laid-out position; fillAfter leaves it drawn
        // at offsetTo, though its real layout position does not change.
        TranslateAnimation mHiddenAction = new TranslateAnimation(offsetFrom, offsetTo,0,0);

        mHiddenAction.setDuration(200);
        mHiddenAction.setFillAfter(true);
        mView.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(animaListner);
    }


}
