/*
 * Splash screen that plays a Lottie animation once. The animation comes from the data.json asset,
 * with its images read from the images/ asset folder. When the animation ends, the screen opens
 * the main activity and finishes itself.
 */
package com.tz.tzresource.activity;

import android.animation.Animator;

import butterknife.Bind;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.tz.tzresource.R;
import com.tz.tzresource.base.BaseActivity;

public class WelcomeActivity extends BaseActivity
{
    @Bind(R.id.img)
    LottieAnimationView lottieAnimationView;

    @Override
    protected int getContentView()
    {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initWidget()
    {
        super.initWidget();
        lottieAnimationView.setImageAssetsFolder("images/");
        // The composition is loaded synchronously, so it is ready before it is set on the view.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "data.json");
        lottieAnimationView.setComposition(composition);
        // With looping off, onAnimationEnd fires, and that callback is the only place redirectTo
        // is called.
        lottieAnimationView.loop(false);
        lottieAnimationView.useHardwareAcceleration();
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);

        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animator)
            {

            }

            @Override
            public void onAnimationEnd(Animator animator)
            {
                redirectTo();
            }

            @Override
            public void onAnimationCancel(Animator animator)
            {

            }

            @Override
            public void onAnimationRepeat(Animator animator)
            {

            }
        };
        lottieAnimationView.addAnimatorListener(animatorListener);
        lottieAnimationView.playAnimation();
    }

    private void redirectTo()
    {
        MainActivity.show(this);
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return to it.
        finish();
    }
}
