// Stands in for the unpublished asyhttp helper (aohuan.com.asyhttp): the callback of one request.
package aohuan.com.asyhttp;

import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

/**
 * Both methods run on the main thread: update with the parsed answer, sendFail when the request
 * or the parsing failed.
 */
public interface IUpdateUI<T> {

    void update(T bean, LoadingAndRetryManager manager);

    void sendFail(ExceptionType type, LoadingAndRetryManager manager);
}
