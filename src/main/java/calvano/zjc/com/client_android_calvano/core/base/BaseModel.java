package calvano.zjc.com.client_android_calvano.core.base;

/**
 * Marks a contract's Model; models build the request map and call the API clients.
 */
public interface BaseModel {
}
