package com.draveno.common.adapter.radio;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a single-choice list whose rows pick their layout by type (BaseMutiRadioAdapter).
 */
public interface IMutiRadioChecker extends IRadioChecker, MultiItemEntity {
}
