// Stands in for the unpublished asyhttp helper (aohuan.com.asyhttp): why a request failed.
package aohuan.com.asyhttp;

public enum ExceptionType {
    /** No answer: connection, timeout or HTTP status other than 200. */
    NETWORK,
    /** The answer could not be read into the bean class. */
    PARSE
}
