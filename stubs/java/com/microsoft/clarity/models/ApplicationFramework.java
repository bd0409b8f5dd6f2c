// Stand-in for Microsoft Clarity session analytics: frameworks an app may be built with.
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}
