/*
 * Shared plumbing for the smart-control screens, which pass ItemDataAdapter objects between
 * activities. Each payload travels as an ArrayList of adapters stored as one Serializable extra:
 * "key_data" carries input and "key_result" carries results. packToBundle wraps raw objects into
 * adapters and hands them to createBundle, which the Intent builders also use. getAdapterAt reads
 * one entry back and falls back to ItemDataAdapter.getEmptyObject when nothing was sent.
 */
package com.zennolor.healthyhousingsystem.ui.activity.galnovio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 智控相关的Activity的基类
 */
public abstract class GalnoVioBaseActivity extends BaseActivity {


	/**
	 * 把数据封装到Bundle
	 *
	 * @param operate 用来存储页面数据的操作，(新增/修改等)
	 * @param key     放入bundle里对象的key
	 * @param datas   数据对象
	 */
	public final Bundle packToBundle(int operate, String key, Object... datas) {
		// A slot stays null for a null or non-Serializable input, and createBundle then rejects
		// the whole call with IllegalArgumentException, so every argument must be Serializable.
		ItemDataAdapter[] result = new ItemDataAdapter[datas.length];

		for (int i = 0; i < datas.length; ++i) {
			Object data = datas[i];
			if (data != null && data instanceof Serializable) {
				final ItemDataAdapter<Object> adapter = new ItemDataAdapter<>(data);
				adapter.operate = operate;
				adapter.valid = true;
				result[i] = adapter;
			}
		}
		return createBundle(key, result);
	}

	public final Bundle createBundle(String key, ItemDataAdapter... items) {
		Bundle bundle = new Bundle();
		ArrayList<ItemDataAdapter> list = new ArrayList<>();
		// A null items array stores an empty list under the key, but a null element aborts with
		// IllegalArgumentException instead of being skipped.
		for (int i = 0; (items != null) && (i < items.length); ++i) {
			final ItemDataAdapter item = items[i];
			if (item == null) {
				throw new IllegalArgumentException();
			}
			list.add(item);
		}
		bundle.putSerializable(key, list);
		return bundle;
	}


	/**
	 * 创建Intent
	 *
	 * @return 已经放入数据的Intent
	 */
	public Intent createIntent(Context context, Class<?> cls, ItemDataAdapter item) {
		Intent intent = new Intent(context, cls);
		// A null item still becomes a one-element array, so it throws inside createBundle.
		intent.putExtras(createBundle("key_data", item));
		return intent;
	}

	/**
	 * 创建Intent
	 *
	 * @return 已经放入数据的Intent
	 */
	public Intent createResultIntent(ItemDataAdapter... items) {
		Intent intent = new Intent();
		// Calling this with no arguments stores an empty list, which getAdapterAt on the receiving
		// side turns into the empty object.
		intent.putExtras(createBundle("key_result", items));
		return intent;
	}

	/**
	 * 从Intent中根据Key获取第i个ItemDataAdapter
	 *
	 * @return 第i个ItemDataAdapter
	 */
	@SuppressWarnings("unchecked")
	public final ItemDataAdapter getAdapterAt(Intent intent, String key, int i) {
		if (intent.getExtras() == null) {
			return ItemDataAdapter.getEmptyObject();
		}
		Bundle bundle = intent.getExtras();
		List<ItemDataAdapter> list = (bundle == null) ?
				new ArrayList<>()
				: (ArrayList<ItemDataAdapter>) bundle.getSerializable(key);
		if ((list == null) || (list.size() < 1)) {
			return ItemDataAdapter.getEmptyObject();
		}
		// Only an index at or past the size is rejected here: with two entries, i = 2 throws
		// IllegalArgumentException, while a negative i fails inside List.get.
		if (i >= list.size()) {
			throw new IllegalArgumentException();
		}
		return list.get(i);
	}

	/**
	 * 从Intent中获取第i个ItemDataAdapter
	 *
	 * @return 第i个ItemDataAdapter
	 */
	public ItemDataAdapter getDataAdapter(Intent intent, int i) {
		return getAdapterAt(intent, "key_data", i);
	}

	public interface GenericMarker<T> {

	}
}
