/*
 * Consumer of TimeoutModel entries that moves each entry's callback into a caller-owned list. It
 * also removes the entry from the static RequestTimeouts.timeoutModels collection, so it changes
 * shared state as well as the list.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * 回调收集器
 *
 * 该类实现了标准库中的Consumer接口，将超时项的回调收集进指定列表中，同时将该超时项从超时列表中删除。
 */
public final  class CallbackCollector implements Consumer {
    /**
     * The same list instance is appended to, so the caller reads the collected callbacks from its
     * own reference once the consumer has run.
     */
    public final ArrayList collector;

    public CallbackCollector(ArrayList arrayList) {
        this.collector = arrayList;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ArrayList collector = this.collector;
        // Any argument that is not a TimeoutModel fails here with a ClassCastException.
        TimeoutModel timeoutModel = (TimeoutModel) obj;

        // 将回调收集至参数并从超时表中删除
        collector.add(timeoutModel.callback);
        RequestTimeouts.timeoutModels.remove(timeoutModel);
    }
}
