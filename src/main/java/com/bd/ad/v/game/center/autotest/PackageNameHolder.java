/*
 * A mutable record whose result fields are package-private, so AutoTestReporter reads and writes
 * them directly; null means that result was never recorded.
 */
package com.bd.ad.v.game.center.autotest;

/**
 * 一次自动化测试的记录：包名以及安装、打开、异常结果
 */
public class PackageNameHolder {
    private String packageName;
    String installResult;
    String openResult;
    String failure;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
