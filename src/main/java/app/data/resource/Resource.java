/*
 * Wraps a result as a status, an optional payload and an optional message, with value equality
 * over all three fields. The success factory leaves the message null, the error factory sets both
 * message and data, and no factory yields LOADING, so that status needs the constructor.
 */
package app.data.resource;

/**
 * 统一的 Resource 包装：状态、数据和消息
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }


    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public enum Status {
        SUCCESS, ERROR,LOADING
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Classes must match exactly, so an instance of a subclass never equals a plain Resource.
        if (o == null || Resource.class != o.getClass()) {
            return false;
        }

        Resource<?> right = (Resource<?>) o;
        if(status != right.status){
            return false;
        }

        if(message == null ? right.message != null : !message.equals(right.message)){
            return false;
        }

        if(data == null ? right.data != null : !data.equals(right.data)){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds status, then message, then data with the factor 31, over the same fields equals
        // compares; a null message or data counts as 0.
        return 31 * ( 31 * status.hashCode() + (message != null ? message.hashCode() : 0) ) + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static <T> Resource<T> error(String message , T data) {
        return new Resource<>(Status.ERROR, data, message);
    }


}
