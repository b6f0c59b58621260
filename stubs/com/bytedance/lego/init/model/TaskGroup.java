// Stands in for the maker's LEGO task group (lego.init.model.TaskGroup), named by TaskRegistry.
package com.bytedance.lego.init.model;

public class TaskGroup {
}
