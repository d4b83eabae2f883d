package com.evvovio.appplatform.sell.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvovio.sqcwyy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import shopserver.ShopServer;

/** Starts the app against the stand-in server, prints its screen and draws it to target/shop_home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopHomeScreen {

	@Test
	public void start() throws IOException, InterruptedException {
		ShopServer server = ShopHomeActivityTest.startServer();
		ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
		ListView list = ShopHomeActivityTest.waitForGoods(activity);
		ShopHomeActivityTest.waitFor(() -> list.getChildCount() > 1
				&& ((ImageView) list.getChildAt(1).findViewById(R.id.iv_goods_img)).getDrawable() != null);
		System.out.println("title: " + ((TextView) activity.findViewById(R.id.tv_title)).getText());
		ViewGroup modules = (ViewGroup) activity.findViewById(R.id.home_module_item_1).getParent();
		for (int i = 0; i < modules.getChildCount(); i++) {
			System.out.println("module: " + ((TextView) modules.getChildAt(i)).getText());
		}
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("goods: " + ((TextView) row.findViewById(R.id.tv_goods_name)).getText() + " "
					+ ((TextView) row.findViewById(R.id.tv_goods_price)).getText());
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/shop_home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		server.stop();
	}
}
