/*
 * Supplies an instance of the service type on demand through get.
 */
package zenvivik.compat;

public interface ServiceProvider2<Service>
{
    public Service get();
}
