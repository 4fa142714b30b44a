/*
 * Turns the gateway's JSON models into domain objects, and turns a profile-form draft into the
 * JSON body that is posted. asEmployees maps each employee along with its supervisor, department
 * and fields. toForm maps the greetings and the about text, and toJson builds the request object.
 * The class holds no state.
 */
package com.torleno.islearn.feature_new_employees_impl.data

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_new_employees_impl.data.json.NewEmployeesJson
import com.torleno.islearn.feature_new_employees_impl.data.json.ProfileFormJson
import com.torleno.islearn.feature_new_employees_impl.domain.DepartmentId
import com.torleno.islearn.feature_new_employees_impl.domain.list.Department
import com.torleno.islearn.feature_new_employees_impl.domain.list.Employee
import com.torleno.islearn.feature_new_employees_impl.domain.list.Supervisor
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileForm
import com.torleno.islearn.feature_new_employees_impl.domain.profileForm.ProfileFormDraft
import javax.inject.Inject
import org.json.JSONObject

class DataMapper @Inject constructor() {

    /**
     * Keeps the order of json.employees. A null supervisor stays null, and a null fields list
     * becomes an empty one.
     */
    fun asEmployees(json: NewEmployeesJson): List<Employee> = json.employees.map { employee ->
        Employee(
            id = EmployeeId(employee.id),
            name = employee.name,
            avatarUrl = employee.avatarUrl,
            originalAvatarUrl = employee.originalAvatarUrl,
            supervisor = employee.supervisor?.let { Supervisor(EmployeeId(it.id), it.name, it.isHidden) },
            department = Department(DepartmentId(employee.department.id), employee.department.name),
            // A field the app doesn't know is left out.
            fields = employee.fields.orEmpty().mapNotNull { field ->
                val type = UserFieldType.find(field.id)
                // UserFieldType.find is keyed by the field's id, not its name. Every other field
                // becomes a UserField.Readable that carries the sent name and value unchanged.
                if (type == UserFieldType.Undefined) null else UserField.Readable(field.name, field.value, type)
            },
        )
    }

    /**
     * A null about becomes an empty string, so ProfileForm.about is never null.
     */
    fun toForm(json: ProfileFormJson) = ProfileForm(
        greetings = json.greetings.map { ProfileForm.Greeting(it.authorName, it.authorAvatarUrl, it.text) },
        about = json.about.orEmpty(),
    )

    /**
     * A null draft and a draft with a null about both post about as an empty string, so the body
     * always has the about key.
     */
    fun toJson(draft: ProfileFormDraft?): JSONObject = JSONObject().apply {
        put("about", draft?.about.orEmpty())
    }
}
