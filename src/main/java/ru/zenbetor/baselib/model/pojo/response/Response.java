/*
 * Untyped string-keyed map; callers read fields by key and cast the values themselves.
 */
package ru.zenbetor.baselib.model.pojo.response;

import java.util.HashMap;

public class Response extends HashMap<String, Object> {
}
