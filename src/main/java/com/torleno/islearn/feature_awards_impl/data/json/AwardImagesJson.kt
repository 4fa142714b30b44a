package com.torleno.islearn.feature_awards_impl.data.json

// Maps award image type to image url
internal class AwardImagesJson : HashMap<String, String>()
