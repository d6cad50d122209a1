/*
 * Mirrors BeginSnWatcher for the end serial field: it stores the end text and its presence flag on
 * the activity, then re-evaluates whether search is allowed.
 */
package com.caldetra.fastcharge.home.filtrateEquipment;

import android.text.Editable;
import android.text.TextWatcher;

final class EndSnWatcher implements TextWatcher {
    private final FiltrateEquipmentActivity activity;

    EndSnWatcher(FiltrateEquipmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An emptied field keeps endSn at its previous value; only hasEndSn turns false.
        if (editable.length() > 0) {
            activity.hasEndSn = true;
            activity.endSn = editable.toString();
        } else {
            activity.hasEndSn = false;
        }
        // Both flags are checked, so search becomes enabled only after the second field also
        // receives text.
        if (activity.hasBeginSn && activity.hasEndSn) {
            activity.tvSearch.setEnabled(true);
            activity.tvSearch.getBackground().setAlpha(255);
        } else {
            activity.tvSearch.setEnabled(false);
            activity.tvSearch.getBackground().setAlpha(77);
        }
    }
}
