package zenvivik.compat;

import org.reactivestreams.Publisher;

/**
 * 处理一个流的变换元的接口定义.
 *
 * @param <T> 输入的类型.
 * @param <R> 输出的类型.
 */
public interface TransformStage<T, R> extends Observer2<T>, Publisher<R> {
}
