package com.brarofen.nirvana.download;

import java.util.regex.Pattern;

public class UrlFileNames {

    // 确定文件名
    public static String getExtension(String path) {
        // Increment past the last slash.
        String s = path;
        if (s == null || s.length() <= 0) {
            s = "";
        } else {
            int qindex = s.lastIndexOf('?');
            // A '?' at index 0 is not stripped; it then fails the character check below and yields
            // "".
            if (qindex > 0) {
                s = s.substring(0, qindex);
            }
            int lastSlash = s.lastIndexOf('/');
            if (lastSlash >= 0) {
                s = s.substring(lastSlash + 1);
            }
            if (s.length() <= 0) {
                s = "";
            } else if (!Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)]+", s)) {
                s = "";
            } else {
                // The last dot splits the name, so "a.b.c" has extension "c", and a trailing dot
                // gives "".
                int lastPoint = s.lastIndexOf('.');
                if (lastPoint >= 0) {
                    s = s.substring(lastPoint + 1);
                } else {
                    s = "";
                }
            }
        }
        return s;
    };

    // 确定文件名
    public static String getBaseName(String path) {
        // Increment past the last slash.
        String s = path;
        if (s == null || s.length() <= 0) {
            s = "";
        } else {
            int qindex = s.lastIndexOf('?');
            if (qindex > 0) {
                s = s.substring(0, qindex);
            }
            int lastSlash = s.lastIndexOf('/');
            if (lastSlash >= 0) {
                s = s.substring(lastSlash + 1);
            }
            if (s.length() <= 0) {
                s = "";
            } else if (!Pattern.matches("[a-zA-Z_0-9\\.\\-\\(\\)]+", s)) {
                s = "";
            } else {
                // Splits at the last dot like getExtension, so ".bashrc" gives an empty base name.
                int lastPoint = s.lastIndexOf('.');
                if (lastPoint >= 0) {
                    s = s.substring(0, lastPoint);
                } else {
                    s = "";
                }
            }
        }
        return s;
    }
}
