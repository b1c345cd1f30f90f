/*
 * Builds status and error messages for the binding flow from a fixed table of format templates. A
 * static initializer fills the shared map once, when the class loads. getMessge then looks up a
 * template by its integer id. It fills the template's placeholders with String.format and puts the
 * result into a fresh MessgeModel, so callers never receive or alter the stored template objects.
 * The main method only prints sample output for one template.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.msg;

import java.io.Serializable;
import java.util.HashMap;

public class MessageEventManager implements Serializable {

    // Message templates keyed by message id; each model carries its own id
    public static final HashMap<Integer, MessgeModel> msg = new HashMap<>();

    static {
        // Templates use %d and %s placeholders, so the arguments passed to getMessge must match
        // them in order and type; this one needs four integers.
        msg.put(0x00100001, new MessgeModel(0x00100001, "App提交设备信息至服务器失败\r\n错误代码:%d\r\n客户代码:%d 大分类:%d小分类:%d"));
        msg.put(0x00100002, new MessgeModel(0x00100002, "App正在提交设备信息到服务器..."));
        msg.put(0x00100003, new MessgeModel(0x00100003, "设备正在连接服务器..."));
        msg.put(0x00100004, new MessgeModel(0x00100004, "查询超时，次数:%d"));
        msg.put(0x00100005, new MessgeModel(0x00100005, "正在查询[%s]绑定状态 %d次"));
        msg.put(0x00100006, new MessgeModel(0x00100006, "App与后台服务器通讯失败:%s"));
        msg.put(0x00100007, new MessgeModel(0x00100007, "设备与服务器通讯失败"));
        msg.put(0x00100008, new MessgeModel(0x00100008, "设备[%s]绑定成功"));
        msg.put(0x00100009, new MessgeModel(0x00100009, "App与设备通讯中异常%s"));
        msg.put(0x0010000a, new MessgeModel(0x0010000a, "获取服务器信息错误"));
        msg.put(0x0010000b, new MessgeModel(0x0010000b, "解析服务器信息失败"));
        msg.put(0x0010000c, new MessgeModel(0x0010000c, "与设备通讯中 %d"));
        msg.put(0x0010000d, new MessgeModel(0x0010000d, "服务器返回错误:%s\r\n将此Mac地址给后台开发:%s"));
        msg.put(0x0010000e, new MessgeModel(0x0010000e, "App提交设备信息至服务器成功"));
        msg.put(0x0010000f, new MessgeModel(0x0010000f, "网络连接失败!"));
        msg.put(0x00100010, new MessgeModel(0x00100010, "App正在与后台服务器通讯"));
        msg.put(0x00100011, new MessgeModel(0x00100011, "设备Mac地址为空"));
        msg.put(0x00100012, new MessgeModel(0x00100012, "设备[%s]已经连上路由器"));
        msg.put(0x00100013, new MessgeModel(0x00100013, "准备切换路由器:%s"));
        msg.put(0x00100014, new MessgeModel(0x00100014, "%s 已连接"));
        msg.put(0x00100015, new MessgeModel(0x00100015, "连接 %s 失败"));
        msg.put(0x00100016, new MessgeModel(0x00100016, "与音箱通讯成功"));
        msg.put(0x00100017, new MessgeModel(0x00100017, "%s 与音箱通讯失败"));
        msg.put(0x00100018, new MessgeModel(0x00100018, "正在连接:%s"));
        msg.put(0x00100019, new MessgeModel(0x00100019, "密码不能为空"));
        msg.put(0x00100020, new MessgeModel(0x00100020, "正在配置WiFi音箱..."));
        msg.put(0x00100021, new MessgeModel(0x00100021, "WiFi音箱配置成功..."));
        msg.put(0x00100022, new MessgeModel(0x00100022, "WiFi音箱配置失败，错误代码:%d"));
        msg.put(0x00100023, new MessgeModel(0x00100023, "异常:%s"));
        msg.put(0x00100024, new MessgeModel(0x00100024, ""));
        msg.put(0x00100025, new MessgeModel(0x00100025, "成功连接WiFi音箱"));
        msg.put(0x00100026, new MessgeModel(0x00100026, "设备[%s]已经连上路由器"));
        msg.put(0x00100027, new MessgeModel(0x00100027, "绑定超时"));
        msg.put(0x00100028, new MessgeModel(0x00100028, "绑定成功"));
    }

    /**
     * Returns a new model carrying messgeID even when the id has no template, and in that case the
     * message stays null. Passing fewer values than the template has placeholders makes
     * String.format throw, as does a value of the wrong type for %d; extra values are ignored.
     */
    public static MessgeModel getMessge(int messgeID, Object... values){

        MessgeModel msgModel = new MessgeModel();
        msgModel.setMessageid(messgeID);

        MessgeModel msg1 = msg.get(messgeID);
        if (msg1 != null){

            msgModel.setMessage(String.format(msg1.getMessage(),values));
        }
        return msgModel;
    }

    public static void main(String[] args){
        for (int i=0; i<10; i++)
        {
            // Fills %s with "18FE34D85C" plus i and %d with i, so at i = 3 the template receives
            // 18FE34D85C3 and 3.
            MessgeModel messgeModel = MessageEventManager.getMessge(0x00100005, "18FE34D85C" + i, i);
            System.out.println(messgeModel.getMessage());
        }
    }

}
