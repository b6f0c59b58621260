package com.bd.ad.mira.virtual.model;

/**
 * 虚拟沙盒中的包信息接口
 */
public interface VirtualPackageInfo {
}
