package com.normenia.interfaces;

import android.content.DialogInterface;

/**
 * The two answers of a yes/no dialog (MyFunctions.getConfirmDialog).
 */
public interface YesNoAlert {

    void PositiveMethod(DialogInterface dialog, int id);

    void NegativeMethod(DialogInterface dialog, int id);
}
