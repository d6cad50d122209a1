// Stands in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize.internal); nothing here rescales by it.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
