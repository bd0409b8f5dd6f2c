// Stand-in for Microsoft Clarity session analytics: log levels.
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
