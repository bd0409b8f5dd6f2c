// Stand-in for Microsoft Clarity session analytics: records nothing.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {

    public static boolean initialize(Context context, ClarityConfig config) {
        return true;
    }
}
