package open.school.app.services;

import lib.self.ex.ServiceEx;

/**
 * Base of the app's services: network requests through ServiceEx; a subclass overrides
 * onStartCommand and the network callbacks it needs.
 */
public abstract class BaseService extends ServiceEx {
}
