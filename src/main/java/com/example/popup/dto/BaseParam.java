package com.example.popup.dto;

/**
 * Base of the request parameters that VolleyJsonRequest posts as JSON.
 */
public class BaseParam {
}
