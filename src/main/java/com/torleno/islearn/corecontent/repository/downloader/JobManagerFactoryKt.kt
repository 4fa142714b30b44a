package com.torleno.islearn.corecontent.repository.downloader
