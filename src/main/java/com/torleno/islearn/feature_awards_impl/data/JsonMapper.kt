/*
 * Turns Gson-parsed award JSON into domain objects: a list of awards, one awarded employee with
 * their award, and the default image map. Every award path goes through the private AwardJson
 * overload. That overload hands both the image type and the possibly null image url to
 * AwardImageUrlMapper, so the final url is decided there and not taken straight from the JSON.
 */
package com.torleno.islearn.feature_awards_impl.data

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_employee.domain.EmployeePosition
import com.torleno.islearn.feature_awards_impl.data.json.AwardImagesJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardedEmployeeInfoJson
import com.torleno.islearn.feature_awards_impl.data.json.AwardsListJson
import com.torleno.islearn.feature_awards_impl.domain.Award
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.domain.AwardedEmployeeInfo
import com.torleno.islearn.feature_awards_impl.domain.DefaultAwardImage

import javax.inject.Inject

internal class JsonMapper @Inject constructor(private val imageUrlMapper: AwardImageUrlMapper) {

    fun map(json: AwardsListJson): List<Award> {
        // The reference ::map resolves to the private AwardJson overload by element type. An empty
        // awards list yields an empty list.
        return json.awards.map(::map)
    }

    fun map(json: AwardedEmployeeInfoJson): AwardedEmployeeInfo {
        // A null job_title becomes an empty position string. First name, last name and avatar url
        // pass through even when null.
        val employee = Employee(
            id = EmployeeId(json.employee.id),
            name = EmployeeName(
                first = json.employee.firstName,
                last = json.employee.lastName,
                login = json.employee.login
            ),
            avatarUrl = json.employee.avatarUrl,
            position = EmployeePosition(json.employee.jobTitle ?: "")
        )
        val award = map(json.award)
        return AwardedEmployeeInfo(employee, award)
    }

    fun map(json: AwardImagesJson): List<DefaultAwardImage> {
        // Each map entry becomes one image, for example {"a": "u"} gives DefaultAwardImage(type
        // "a", url "u"). The order follows the HashMap's iteration.
        return json.map { DefaultAwardImage(it.key, it.value) }
    }

    private fun map(json: AwardJson): Award {
        return Award(
            id = AwardId(json.id),
            name = json.name,
            imageUrl = imageUrlMapper.map(json.image.imageType, json.image.imageUrl),
            description = json.description,
            personalDescription = json.personalDescription
        )
    }
}
