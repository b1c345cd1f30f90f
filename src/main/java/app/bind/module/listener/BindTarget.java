package app.bind.module.listener;

/**
 * Declares no methods; code here casts it to AbstractBindLogic$f before use.
 */
public interface BindTarget<T> {

}
