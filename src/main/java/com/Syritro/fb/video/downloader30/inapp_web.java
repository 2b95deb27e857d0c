package com.Syritro.fb.video.downloader30;

/**
 * A module that the others name only as a field type; no code calls into it.
 */
public class inapp_web {
}
