/*
 * Immutable result holder pairing a Status with optional data and message; equals and hashCode
 * compare all three fields, and error builds an ERROR result whose data is an Integer.
 */
package app.resource;

/**
 * 根据 请求回调 resource 封装
 */
public final class Resource<T> {
    public final Status status;
    public final T data;
    public final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * Returns a raw Resource, so callers get unchecked conversions when assigning it to a typed
     * one.
     */
    public static Resource error(Integer data, String massage) {
        return new Resource<>(Status.ERROR, data, massage);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Resource.class != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (status != resource.status) {
            return false;
        }
        if (message != null ? !message.equals(resource.message) : resource.message != null) {
            return false;
        }
        // Null data equals only null data, matching how message is compared above.
        return data != null ? data.equals(resource.data) : resource.data == null;

    }

    @Override
    public int hashCode() {
        // status must not be null here, though equals accepts a null status.
        int result = status.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /** 请求结果 */
    public enum Status {SUCCESS, ERROR, LOADING}
}
