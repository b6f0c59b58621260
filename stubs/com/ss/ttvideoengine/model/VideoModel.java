// Stands in for the maker's video engine VideoModel (the play info of a video); the stand-in keeps none.
package com.ss.ttvideoengine.model;

public class VideoModel {
}
