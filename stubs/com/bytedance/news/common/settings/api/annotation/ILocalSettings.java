// Stands in for the maker's marker interface of locally decided settings (ILocalSettings).
package com.bytedance.news.common.settings.api.annotation;

public interface ILocalSettings {
}
