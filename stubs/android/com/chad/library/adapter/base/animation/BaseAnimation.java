// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseAnimation (com.chad.library.adapter.base.animation).
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
