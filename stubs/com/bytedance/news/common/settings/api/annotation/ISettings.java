// Stands in for the maker's marker interface of server-fed settings (ISettings).
package com.bytedance.news.common.settings.api.annotation;

public interface ISettings {
}
