/*
 * Binds two Proxy objects to ServiceHelper's registry and runs the service under Robolectric. In
 * the first run, each proxy logs create and destroy, but only the one whose action matches the
 * start intent logs the start. After a is unbound, a second run reaches b only.
 */
package sk.calvario.androlua;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceHelperTest {
	/**
	 * Records each lifecycle call as text, with the start id, so the tests can compare order.
	 */
	static class Proxy implements ServiceHelper.ServiceLua {
		final String action;
		final List<String> calls = new ArrayList<String>();

		Proxy(String action) {
			this.action = action;
		}

		public String getAction() {
			return action;
		}

		public String getName() {
			return action;
		}

		public void onStart(Intent intent, int startid) {
			calls.add("start " + startid);
		}

		public void onDestroy() {
			calls.add("destroy");
		}

		public void onCreate() {
			calls.add("create");
		}
	}

	@Test
	public void start_reaches_the_proxies_of_its_action_until_unbound() {
		Proxy a = new Proxy("a"), b = new Proxy("b");
		ServiceHelper.bind_lua(a);
		ServiceHelper.bind_lua(b);
		// The registry outlives this test, so the finally unbinds both proxies even if an
		// assertion fails.
		try {
			Robolectric.buildService(ServiceHelper.class, new Intent("a")).create().startCommand(0, 1).destroy();
			assertEquals(Arrays.asList("create", "start 1", "destroy"), a.calls);
			assertEquals(Arrays.asList("create", "destroy"), b.calls);
			ServiceHelper.unbind_lua(a);
			Robolectric.buildService(ServiceHelper.class, new Intent("a")).create().startCommand(0, 2);
			// Once unbound, a keeps its three calls from the first run.
			assertEquals(3, a.calls.size());
			// b's three calls are create and destroy from the first run plus create from the
			// second, which drives no destroy.
			assertEquals(3, b.calls.size());
		} finally {
			ServiceHelper.unbind_lua(a);
			ServiceHelper.unbind_lua(b);
		}
	}
}
