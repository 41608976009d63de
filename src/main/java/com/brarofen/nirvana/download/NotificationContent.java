/*
 * Mutable holder for one progress notification's key, text lines, percent and status text, filled
 * before posting.
 */
package com.brarofen.nirvana.download;

class NotificationContent
{
    String key;

    String contentTitle;

    int progress = 0;
    int lineCount = 0;
    String[] lines = new String[2];

    String statusText = null;

    void setLine(String line, int progress)
    {
        this.progress = progress;
        if (lineCount < 2)
        {
            lines[lineCount] = line;
        }
        lineCount++;
    }
}
