package sk.calvario.androlua;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmsContentObserverTest {
	@Test
	public void change_reaches_the_callback_and_its_exceptions_are_swallowed() {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri sms = Uri.parse("content://sms");
		List<Boolean> changes = new ArrayList<Boolean>();
		resolver.registerContentObserver(sms, true, new SmsContentObserver(null, self_change -> {
			throw new IllegalStateException();
		}));
		resolver.registerContentObserver(sms, true, new SmsContentObserver(null, changes::add));
		resolver.notifyChange(sms, null);
		// One notifyChange gives exactly one recorded entry, so the throwing observer cut nothing
		// short.
		assertEquals(1, changes.size());
	}
}
