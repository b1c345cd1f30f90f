package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.TimeoutModel;

import java.util.List;
import java.util.function.Consumer;

/**
 * 描述匹配消费者
 *
 * 该类实现了标准库中的Consumer接口，筛选出描述（describe）与给定值相同的超时项并收集到列表中。
 */
public final  class DescribeMatchConsumer implements Consumer {
    public final String describe;
    public final List collector;

    public DescribeMatchConsumer(String str, List list) {
        this.describe = str;
        this.collector = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String describe = this.describe;
        List collector = this.collector;
        // Every element must be a TimeoutModel, or a ClassCastException is thrown.
        TimeoutModel timeoutModel = (TimeoutModel) obj;

        // A null describe on the element throws NullPointerException. Matches are appended in
        // iteration order.
        if (timeoutModel.describe.equals(describe)) {
            collector.add(timeoutModel);
        }
    }
}
