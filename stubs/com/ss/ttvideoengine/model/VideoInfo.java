// Stands in for the maker's video engine VideoInfo (one playable stream of a video).
package com.ss.ttvideoengine.model;

public class VideoInfo {
}
