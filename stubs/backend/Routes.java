/*
 * Part of the backend stand-in (see Backend): the endpoint groups it serves.
 */
package backend;

class Routes {
    static void register(Backend backend) {
        backend.account = new AccountRoutes(backend);
        backend.shop = new ShopRoutes(backend);
        backend.social = new SocialRoutes(backend);
    }
}
