/*
 * Holds a gateway command as a mutable bean: each setter stores its value unchanged and each
 * getter returns it, with no checks and Java's defaults of 0 and null until set.
 */
package httpapi.request;

import com.google.gson.JsonObject;

/**
 * Body of a gateway's /SetBodySts and /ControlBodySts: {"id", "method", "todoList":{..}}.
 */
public class SetDeviceDto {
    private int id;
    private String method;
    /**
     * Kept as a Gson JsonObject, so it can carry any keys and values with no fixed schema.
     */
    private JsonObject todoList;

    public int getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public JsonObject getTodoList() {
        return todoList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setTodoList(JsonObject todoList) {
        this.todoList = todoList;
    }
}
