/*
 * String-keyed map whose toString yields its JSON form, so logging or concatenating it prints
 * JSON.
 */
package ru.zenbetor.baselib.model.pojo.request;

import java.util.HashMap;

import ru.zenbetor.baselib.model.utils.GsonUtils;

public class Request extends HashMap<String, Object> {

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
