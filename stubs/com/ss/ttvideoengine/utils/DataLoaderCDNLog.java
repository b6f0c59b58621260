// Stands in for the maker's video engine data-loader CDN log entry.
package com.ss.ttvideoengine.utils;

public class DataLoaderCDNLog {
}
